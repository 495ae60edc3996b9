package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.ResetPwdModule;
import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.ui.activity.mine.ResetPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Change password reuses the registration contract and RegisterPresenter; ResetPwdModule binds
 * RegisterContract.Model, so RegisterModule must not be added here as well.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ResetPwdModule.class)
public interface ResetPwdComponent {
    void inject(ResetPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build().
         */
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        ResetPwdComponent build();
    }
}
