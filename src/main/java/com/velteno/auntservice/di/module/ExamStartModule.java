/*
 * Gives components that include it an ExamModel wherever ExamContract.Model is needed, as
 * ExamModule does.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.model.ExamModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExamStartModule {

    @Binds
    abstract ExamContract.Model bindExamStartModel(ExamModel model);
}
