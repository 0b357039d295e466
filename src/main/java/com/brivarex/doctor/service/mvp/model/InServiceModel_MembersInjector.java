/*
 * Sets the Gson and Application fields of an existing InServiceModel. injectMembers takes one
 * value from each of the two providers stored at construction and passes it to a static setter
 * that writes the field directly. InServiceModel_Factory calls those setters itself after
 * construction, so the fields must remain accessible from this package.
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
public final class InServiceModel_MembersInjector implements MembersInjector<InServiceModel> {
    // Asked for a value on each injectMembers call.
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public InServiceModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<InServiceModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new com.brivarex.doctor.service.mvp.model.InServiceModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(InServiceModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(InServiceModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(InServiceModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
