/*
 * Maps NewCommentContract.Model to NewCommentModel, letting components inject the contract type
 * without a hand-written provider.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.NewCommentContract;
import com.velteno.auntservice.mvp.model.NewCommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewCommentModule {

    @Binds
    abstract NewCommentContract.Model bindNewCommentModel(NewCommentModel model);
}
