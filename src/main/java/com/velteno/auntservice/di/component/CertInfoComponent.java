/*
 * Dagger component for CertInfoActivity, built from AppComponent and CertInfoModule, with the
 * activity's view bound in through the builder.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.CertInfoModule;
import com.velteno.auntservice.mvp.contract.CertInfoContract;
import com.velteno.auntservice.mvp.ui.activity.cert.CertInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CertInfoModule.class)
public interface CertInfoComponent {
    void inject(CertInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given and must be set along with appComponent before build().
         */
        @BindsInstance
        Builder view(CertInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        CertInfoComponent build();
    }
}
