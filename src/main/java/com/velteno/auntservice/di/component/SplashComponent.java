/*
 * Wires the splash activity: the builder takes a view and the AppComponent, and build() creates
 * the ActivityScope graph. inject then supplies the activity's @Inject members from SplashModule
 * bindings plus what AppComponent exposes.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.SplashModule;
import com.velteno.auntservice.mvp.contract.SplashContract;
import com.velteno.auntservice.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
