/*
 * Creates RegisterModel objects for Dagger in two steps. get() first builds the model with a
 * repository manager from its provider, then sets Gson and Application through
 * RegisterModel_MembersInjector's static setters. Each get() call queries all three providers
 * again, so sharing across calls depends on the surrounding activity scope, not on this class.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public RegisterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * The order matters: the constructor runs before the fields are set, so the two fields are
     * null while the constructor runs.
     */
    @Override
    public RegisterModel get() {
        RegisterModel registerModel = new RegisterModel(repositoryManagerProvider.get());
        RegisterModel_MembersInjector.injectMGson(registerModel, mGsonProvider.get());
        RegisterModel_MembersInjector.injectMApplication(registerModel, mApplicationProvider.get());
        return registerModel;
    }

    public static RegisterModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RegisterModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Only the constructor runs here, so mGson and mApplication remain null in the returned model.
     */
    public static RegisterModel newInstance(IRepositoryManager repositoryManager) {
        return new RegisterModel(repositoryManager);
    }
}
