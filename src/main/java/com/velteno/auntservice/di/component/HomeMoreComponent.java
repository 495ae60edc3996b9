/*
 * Dagger component that injects HomeMoreActivity from HomeMoreModule and AppComponent.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.HomeMoreModule;
import com.velteno.auntservice.mvp.contract.HomeMoreContract;
import com.velteno.auntservice.mvp.ui.activity.HomeMoreActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeMoreModule.class)
public interface HomeMoreComponent {
    void inject(HomeMoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as HomeMoreContract.View for the module's bindings; build()
         * throws IllegalStateException if this or appComponent is left unset.
         */
        @BindsInstance
        Builder view(HomeMoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeMoreComponent build();
    }
}
