/*
 * Binds MineContract.Model to MineModel, so the contract type can be injected.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.MineContract;
import com.velteno.auntservice.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}
