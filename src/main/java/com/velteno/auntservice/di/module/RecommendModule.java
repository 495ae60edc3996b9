/*
 * Binds RecommendContract.Model to RecommendModel, so the contract type can be injected in
 * components that list this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.RecommendContract;
import com.velteno.auntservice.mvp.model.RecommendModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecommendModule {

    @Binds
    abstract RecommendContract.Model bindRecommendModel(RecommendModel model);
}
