/*
 * Sets the Gson and Application fields on an existing RegisterModel from two providers kept since
 * construction. injectMembers pulls one value from each provider and hands it to the matching
 * public static setter. RegisterModel_Factory calls the same setters directly after building the
 * model, so both routes assign identical fields.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterModel_MembersInjector implements MembersInjector<RegisterModel>
{
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public RegisterModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RegisterModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RegisterModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Gson is assigned before Application. If a provider throws, the field after it stays unset.
     */
    @Override
    public void injectMembers(RegisterModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(RegisterModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(RegisterModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
