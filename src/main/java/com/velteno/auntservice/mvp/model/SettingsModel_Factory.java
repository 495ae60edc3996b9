/*
 * Builds SettingsModel objects for Dagger in two steps. get() calls the constructor with a
 * repository manager from its provider, then sets Gson and Application using
 * SettingsModel_MembersInjector's static setters. All three providers are asked again on every
 * get(), so reuse across calls comes from the activity scope wrapped around the factory, not from
 * here.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModel_Factory implements Factory<SettingsModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * The fields are written only after construction, so the constructor cannot use them.
     */
    @Override
    public SettingsModel get() {
        SettingsModel settingsModel = new SettingsModel(repositoryManagerProvider.get());
        SettingsModel_MembersInjector.injectMGson(settingsModel, mGsonProvider.get());
        SettingsModel_MembersInjector.injectMApplication(settingsModel, mApplicationProvider.get());
        return settingsModel;
    }

    public static SettingsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SettingsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Only the constructor runs here, so mGson and mApplication stay null in the model it returns.
     */
    public static SettingsModel newInstance(IRepositoryManager repositoryManager) {
        return new SettingsModel(repositoryManager);
    }
}
