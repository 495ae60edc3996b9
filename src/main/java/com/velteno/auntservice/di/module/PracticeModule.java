/*
 * Binds PracticeContract.Model to PracticeModel for any component that includes this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.PracticeContract;
import com.velteno.auntservice.mvp.model.PracticeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PracticeModule {

    @Binds
    abstract PracticeContract.Model bindPracticeModel(PracticeModel model);
}
