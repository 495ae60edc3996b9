/*
 * Supplies the authentication screen's model and an RxPermissions tied to its host activity, built
 * from the view bound in the component.
 */
package com.velteno.auntservice.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.AuthentificationContract;
import com.velteno.auntservice.mvp.model.AuthentificationModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class AuthentificationModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(AuthentificationContract.View view){
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract AuthentificationContract.Model bindAuthentificationModel(AuthentificationModel model);
}
