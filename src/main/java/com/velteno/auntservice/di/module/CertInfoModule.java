/*
 * Binds CertInfoContract.Model to CertInfoModel, so Dagger hands the concrete model to anything
 * asking for the contract type.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.CertInfoContract;
import com.velteno.auntservice.mvp.model.CertInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CertInfoModule {

    @Binds
    abstract CertInfoContract.Model bindCertInfoModel(CertInfoModel model);
}
