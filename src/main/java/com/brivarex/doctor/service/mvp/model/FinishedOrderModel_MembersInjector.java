/*
 * Sets the Gson and Application fields on a FinishedOrderModel that has already been constructed.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. FinishedOrderModel_Factory calls these setters directly right after construction. The
 * fields are assigned from outside the class, so they must be accessible within this package.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FinishedOrderModel_MembersInjector implements MembersInjector<FinishedOrderModel> {
    // Asked on each injectMembers call rather than once at construction.
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FinishedOrderModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FinishedOrderModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new com.brivarex.doctor.service.mvp.model.FinishedOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FinishedOrderModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(FinishedOrderModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FinishedOrderModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
