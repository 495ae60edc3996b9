/*
 * Dagger component that injects SearchActivity using SearchModule and AppComponent.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.SearchModule;
import com.velteno.auntservice.mvp.contract.SearchContract;
import com.velteno.auntservice.mvp.ui.activity.SearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity passed in as SearchContract.View; build() throws
         * IllegalStateException if this or appComponent is unset.
         */
        @BindsInstance
        Builder view(SearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchComponent build();
    }
}
