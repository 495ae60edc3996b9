/*
 * Binds MainContract.Model to MainModel for components that use this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.MainContract;
import com.velteno.auntservice.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
