/*
 * Sets the Gson and Application fields on a PracticingModel that already exists, using two Dagger
 * providers captured when the injector is built. injectMembers takes one value from each provider
 * and passes it to the static setter for that field. The setters are public and static, so code
 * that builds the model itself can assign the fields without creating an injector.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticingModel_MembersInjector implements MembersInjector<PracticingModel>
{
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PracticingModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PracticingModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PracticingModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Gson is assigned before Application. If either provider throws, the assignments after it do
     * not happen, so the model can end up half-filled.
     */
    @Override
    public void injectMembers(PracticingModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PracticingModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(PracticingModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
