/*
 * Writes a Gson and an Application into an existing HealthAccountModel. The two providers are
 * stored at construction. Each injectMembers call fetches one value from each provider and assigns
 * it with a static setter that writes the field directly. HealthAccountModel_Factory reuses those
 * setters after building a model, so the fields have to stay visible to this package.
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
public final class HealthAccountModel_MembersInjector implements MembersInjector<HealthAccountModel> {
    // Consulted once per injectMembers call, not cached here.
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public HealthAccountModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<HealthAccountModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new com.brivarex.doctor.service.mvp.model.HealthAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(HealthAccountModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(HealthAccountModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(HealthAccountModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
