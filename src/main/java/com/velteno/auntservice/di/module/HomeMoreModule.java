/*
 * Lets a component hand out HomeMoreModel wherever HomeMoreContract.Model is requested, without a
 * provider method.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.HomeMoreContract;
import com.velteno.auntservice.mvp.model.HomeMoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeMoreModule {

    @Binds
    abstract HomeMoreContract.Model bindHomeMoreModel(HomeMoreModel model);
}
