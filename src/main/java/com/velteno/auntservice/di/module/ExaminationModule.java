/*
 * Binds ExaminationContract.Model to ExaminationModel, which must itself be injectable for Dagger
 * to build it.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.ExaminationContract;
import com.velteno.auntservice.mvp.model.ExaminationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExaminationModule {

    @Binds
    abstract ExaminationContract.Model bindExaminationModel(ExaminationModel model);
}
