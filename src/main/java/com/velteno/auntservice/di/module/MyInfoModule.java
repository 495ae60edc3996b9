/*
 * Binds the MyInfo screen's model and supplies an activity-scoped RxPermissions for the view given
 * to the component.
 */
package com.velteno.auntservice.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.MyInfoContract;
import com.velteno.auntservice.mvp.model.MyInfoModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MyInfoModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(MyInfoContract.View view){
        return new RxPermissions((FragmentActivity) view);
    }

    @Binds
    abstract MyInfoContract.Model bindMyInfoModel(MyInfoModel model);
}
