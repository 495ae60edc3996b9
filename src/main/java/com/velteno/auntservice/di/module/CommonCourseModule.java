/*
 * Satisfies CommonCourseContract.Model with a CommonCourseModel. No factory code is needed,
 * because @Binds only aliases one type to another.
 */
package com.velteno.auntservice.di.module;

import com.velteno.auntservice.mvp.contract.CommonCourseContract;
import com.velteno.auntservice.mvp.model.CommonCourseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommonCourseModule {

    @Binds
    abstract CommonCourseContract.Model bindCommonCourseModel(CommonCourseModel model);
}
