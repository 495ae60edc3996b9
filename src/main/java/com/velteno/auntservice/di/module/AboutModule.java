/*
 * Tells Dagger to supply AboutModel wherever AboutContract.Model is requested, so AboutModel must
 * itself be injectable.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.AboutContract;
import com.velteno.auntservice.mvp.model.AboutModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutModule {

    @Binds
    abstract AboutContract.Model bindAboutModel(AboutModel model);
}
