/*
 * Provides the course detail screen's model binding and a per-activity RxPermissions built from
 * the view supplied to the component.
 */
package com.velteno.auntservice.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.CourseDetailContract;
import com.velteno.auntservice.mvp.model.CourseDetailActivityModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class CourseDetailModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CourseDetailContract.View view){
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract CourseDetailContract.Model bindCourseDetailActivityModel(CourseDetailActivityModel model);
}
