/*
 * Binds SearchContract.Model to SearchModel for components that include this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.SearchContract;
import com.velteno.auntservice.mvp.model.SearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchModule {

    @Binds
    abstract SearchContract.Model bindSearchModel(SearchModel model);
}
