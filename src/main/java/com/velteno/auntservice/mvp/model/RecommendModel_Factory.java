/*
 * Builds RecommendModel objects for Dagger in two steps. get() first calls the constructor with a
 * repository manager from its provider, then assigns Gson and Application through
 * RecommendModel_MembersInjector's static setters. Every get() asks all three providers again, so
 * any sharing of instances comes from the scope wrapped around this factory, not from the factory.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendModel_Factory implements Factory<RecommendModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RecommendModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * The fields are assigned only after the constructor, so the constructor cannot rely on mGson
     * or mApplication.
     */
    @Override
    public RecommendModel get() {
        RecommendModel recommendModel = new RecommendModel(repositoryManagerProvider.get());
        RecommendModel_MembersInjector.injectMGson(recommendModel, mGsonProvider.get());
        RecommendModel_MembersInjector.injectMApplication(recommendModel, mApplicationProvider.get());
        return recommendModel;
    }

    public static RecommendModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RecommendModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The result has mGson and mApplication still null, because no injection step runs here.
     */
    public static RecommendModel newInstance(IRepositoryManager repositoryManager) {
        return new RecommendModel(repositoryManager);
    }
}
