/*
 * Binds SplashContract.Model to SplashModel; SplashComponent includes this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.SplashContract;
import com.velteno.auntservice.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}
