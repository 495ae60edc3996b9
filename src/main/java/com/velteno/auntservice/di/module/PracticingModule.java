/*
 * Lets components that include this module inject PracticingModel wherever
 * PracticingContract.Model is requested.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.PracticingContract;
import com.velteno.auntservice.mvp.model.PracticingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PracticingModule {

    @Binds
    abstract PracticingContract.Model bindPracticingModel(PracticingModel model);
}
