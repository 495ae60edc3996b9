/*
 * Resolves LoginContract.Model to LoginModel for components that list this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.LoginContract;
import com.velteno.auntservice.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
