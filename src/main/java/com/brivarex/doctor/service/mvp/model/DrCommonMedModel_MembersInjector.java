/*
 * Fills the Gson and Application fields of a DrCommonMedModel that already exists. The injector
 * keeps two providers from construction onward. injectMembers takes one value from each provider
 * and passes it to a static setter, which writes the field directly. Because the setters assign
 * instance fields from outside the class, these fields must stay reachable from this package.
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
public final class DrCommonMedModel_MembersInjector implements MembersInjector<DrCommonMedModel> {
    // Asked again on every injectMembers call, so each injected model gets whatever this provider
    // returns at that moment.
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public DrCommonMedModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<DrCommonMedModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new com.brivarex.doctor.service.mvp.model.DrCommonMedModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(DrCommonMedModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(DrCommonMedModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(DrCommonMedModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
