/*
 * Binds RegisterContract.Model to RegisterModel, the same pair RegisterModule binds, for
 * components that include this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ResetPwdModule {

    @Binds
    abstract RegisterContract.Model bindResetPwdModel(RegisterModel model);
}
