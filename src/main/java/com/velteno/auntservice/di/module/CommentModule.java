/*
 * Maps requests for CommentContract.Model onto CommentModel, which Dagger must be able to build on
 * its own.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.CommentContract;
import com.velteno.auntservice.mvp.model.CommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommentModule {

    @Binds
    abstract CommentContract.Model bindCommentModel(CommentModel model);
}
