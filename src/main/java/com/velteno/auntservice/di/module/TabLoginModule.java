/*
 * Binds TabLoginContract.Model to TabLoginModel for TabLoginComponent, which includes this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.TabLoginContract;
import com.velteno.auntservice.mvp.model.TabLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TabLoginModule {

    @Binds
    abstract TabLoginContract.Model bindTabLoginModel(TabLoginModel model);
}
