/*
 * Declares an activity-scoped Dagger component, configured by NoticeListModule and AppComponent,
 * that injects AnnouncementListActivity.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.NoticeListModule;
import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.brivarex.doctor.service.mvp.ui.noticelist.AnnouncementListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NoticeListModule.class)
public interface NoticeListComponent {
    void inject(AnnouncementListActivity activity);

    /**
     * build fails unless both setters were called; the view passed in becomes the
     * AnnouncementListContract.View binding.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AnnouncementListContract.View view);

        Builder appComponent(AppComponent appComponent);

        NoticeListComponent build();
    }
}
