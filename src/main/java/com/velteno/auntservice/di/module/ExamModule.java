/*
 * Points ExamContract.Model at ExamModel for components that include this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.ExamModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExamModule {

    @Binds
    abstract ExamContract.Model bindExamModel(ExamModel model);
}
