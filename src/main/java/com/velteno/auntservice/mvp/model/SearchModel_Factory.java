/*
 * Produces SearchModel objects for Dagger. get() constructs the model with a repository manager
 * from its provider, then fills Gson and Application through SearchModel_MembersInjector's static
 * setters. Each get() asks the three providers afresh, so whether callers share an instance is
 * decided by the scope around this factory.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel>
{
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * The constructor runs before the fields are set, so the constructor sees mGson and
     * mApplication as null.
     */
    @Override
    public SearchModel get() {
        SearchModel searchModel = new SearchModel(repositoryManagerProvider.get());
        SearchModel_MembersInjector.injectMGson(searchModel, mGsonProvider.get());
        SearchModel_MembersInjector.injectMApplication(searchModel, mApplicationProvider.get());
        return searchModel;
    }

    public static SearchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No field injection happens here, so the returned model keeps mGson and mApplication null.
     */
    public static SearchModel newInstance(IRepositoryManager repositoryManager) {
        return new SearchModel(repositoryManager);
    }
}
