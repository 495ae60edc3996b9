/*
 * Supplies LearningOutcomeModel for LearningOutcomeContract.Model in any component that includes
 * this module; the model must itself be injectable.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.LearningOutcomeContract;
import com.velteno.auntservice.mvp.model.LearningOutcomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearningOutcomeModule {

    @Binds
    abstract LearningOutcomeContract.Model bindLearningOutcomeModel(LearningOutcomeModel model);
}
