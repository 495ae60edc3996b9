/*
 * Supplies SettingsModel for SettingsContract.Model in SettingsComponent, which lists this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.SettingsContract;
import com.velteno.auntservice.mvp.model.SettingsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingsModule {

    @Binds
    abstract SettingsContract.Model bindSettingsModel(SettingsModel model);
}
