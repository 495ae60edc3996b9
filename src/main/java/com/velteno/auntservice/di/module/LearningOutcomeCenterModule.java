/*
 * Binds the interface LearningOutcomeCenterContract.Model to the concrete
 * LearningOutcomeCenterModel, so any component that includes this module can inject the contract
 * type.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.LearningOutcomeCenterContract;
import com.velteno.auntservice.mvp.model.LearningOutcomeCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearningOutcomeCenterModule {

    @Binds
    abstract LearningOutcomeCenterContract.Model bindLearningOutcomeCenterModel(LearningOutcomeCenterModel model);
}
