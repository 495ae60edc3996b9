/*
 * Binds PracticingContract.Model to PracticingModel, the same binding that PracticingModule
 * declares.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.PracticingContract;
import com.velteno.auntservice.mvp.model.PracticingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PracticeStartModule {

    @Binds
    abstract PracticingContract.Model bindPracticeStartModel(PracticingModel model);
}
