/*
 * Dagger component that injects RecommendFragment from RecommendModule and AppComponent.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.RecommendModule;
import com.velteno.auntservice.mvp.contract.RecommendContract;
import com.velteno.auntservice.mvp.ui.home.fragment.RecommendFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RecommendModule.class)
public interface RecommendComponent {
    void inject(RecommendFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment passed in as RecommendContract.View; it is required, so build()
         * throws IllegalStateException when it or appComponent is missing.
         */
        @BindsInstance
        Builder view(RecommendContract.View view);

        Builder appComponent(AppComponent appComponent);

        RecommendComponent build();
    }
}
