/*
 * Puts a Gson and an Application into a HistoryPrescriptionModel that was built elsewhere.
 * injectMembers takes one value from each of the two providers kept since construction and passes
 * it to a static setter that writes the model's package-private field.
 * HistoryPrescriptionModel_Factory calls the same setters straight after construction.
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
public final class HistoryPrescriptionModel_MembersInjector implements MembersInjector<HistoryPrescriptionModel> {
    // Asked again every time injectMembers runs.
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public HistoryPrescriptionModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<HistoryPrescriptionModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new com.brivarex.doctor.service.mvp.model.HistoryPrescriptionModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(HistoryPrescriptionModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(HistoryPrescriptionModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(HistoryPrescriptionModel instance,
            Application mApplication) {
        instance.mApplication = mApplication;
    }
}
