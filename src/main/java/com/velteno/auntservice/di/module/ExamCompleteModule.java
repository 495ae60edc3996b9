/*
 * Binds ExamContract.Model to ExamModel, the same binding that ExamModule and ExamStartModule
 * declare.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.ExamModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExamCompleteModule {

    @Binds
    abstract ExamContract.Model bindExamCompleteModel(ExamModel model);
}
