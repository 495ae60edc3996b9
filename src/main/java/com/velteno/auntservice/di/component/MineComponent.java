/*
 * Dagger component that injects MineFragment from MineModule, AppComponent and the fragment's own
 * view.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.MineModule;
import com.velteno.auntservice.mvp.contract.MineContract;
import com.velteno.auntservice.mvp.ui.fragment.mine.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Fragment scoped, like MineModel; the view and appComponent are both required.
         */
        @BindsInstance
        Builder view(MineContract.View view);

        /**
         * Provides the app-wide objects; build() throws IllegalStateException if this dependency
         * is missing.
         */
        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
