/*
 * Satisfies RegisterContract.Model with RegisterModel; ResetPwdModule declares the same binding.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {

    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
