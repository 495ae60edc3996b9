/*
 * Sets the Gson and Application fields on an existing RecommendModel from two providers held since
 * construction. injectMembers reads one value from each provider and passes it to the matching
 * public static setter. RecommendModel_Factory calls those same setters directly after building
 * the model, so both routes write the same two fields.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendModel_MembersInjector implements MembersInjector<RecommendModel> {

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RecommendModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RecommendModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RecommendModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Gson is written first and Application second. If a provider throws, the later field stays
     * unset.
     */
    @Override
    public void injectMembers(RecommendModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(RecommendModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(RecommendModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
