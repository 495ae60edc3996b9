/*
 * Binds the UpHouseholder screen's model and builds a per-activity RxPermissions from the view
 * that UpHouseholderComponent's builder receives.
 */
package com.velteno.auntservice.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.UpHouseholderContract;
import com.velteno.auntservice.mvp.model.UpHouseholderModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class UpHouseholderModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(UpHouseholderContract.View view){
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract UpHouseholderContract.Model bindUpHouseholderModel(UpHouseholderModel model);
}
