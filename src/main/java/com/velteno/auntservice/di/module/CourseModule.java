/*
 * Satisfies CourseContract.Model with CourseModel for any component that includes this module.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.CourseContract;
import com.velteno.auntservice.mvp.model.CourseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseModule {

    @Binds
    abstract CourseContract.Model bindCourseModel(CourseModel model);
}
