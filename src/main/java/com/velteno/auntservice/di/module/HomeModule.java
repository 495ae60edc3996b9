/*
 * Aliases HomeContract.Model to HomeModel, so injected code can ask for the contract type.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.HomeContract;
import com.velteno.auntservice.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
