/*
 * Builds SplashModel objects for Dagger. get() first constructs the model with a repository
 * manager from its provider, then assigns Gson and Application through
 * SplashModel_MembersInjector's static setters. Every get() queries all three providers again, so
 * sharing between calls depends on the activity scope around this factory.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * The constructor runs first and the fields are set afterwards, so both are null during
     * construction.
     */
    @Override
    public SplashModel get() {
        SplashModel splashModel = new SplashModel(repositoryManagerProvider.get());
        SplashModel_MembersInjector.injectMGson(splashModel, mGsonProvider.get());
        SplashModel_MembersInjector.injectMApplication(splashModel, mApplicationProvider.get());
        return splashModel;
    }

    public static SplashModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SplashModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No field injection runs here, so mGson and mApplication remain null in the returned model.
     */
    public static SplashModel newInstance(IRepositoryManager repositoryManager) {
        return new SplashModel(repositoryManager);
    }
}
