/*
 * Sets the Gson and Application fields on an existing SettingsModel from two providers kept since
 * construction. injectMembers pulls one value from each provider and passes it to the matching
 * public static setter. SettingsModel_Factory calls the same setters directly after building the
 * model, so both routes write the same fields.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsModel_MembersInjector implements MembersInjector<SettingsModel>
{
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SettingsModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SettingsModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SettingsModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Gson is assigned before Application. If a provider throws, the field after it stays unset.
     */
    @Override
    public void injectMembers(SettingsModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(SettingsModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SettingsModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
