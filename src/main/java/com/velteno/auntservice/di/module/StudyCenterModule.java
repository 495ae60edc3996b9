/*
 * Gives StudyCenterComponent a StudyCenterModel wherever StudyCenterContract.Model is requested.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.StudyCenterContract;
import com.velteno.auntservice.mvp.model.StudyCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCenterModule {

    @Binds
    abstract StudyCenterContract.Model bindStudyCenterModel(StudyCenterModel model);
}
