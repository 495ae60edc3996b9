/*
 * Builds the injection graph for the tab login fragment, scoped with FragmentScope rather than
 * ActivityScope. The builder binds the fragment's TabLoginContract.View and the AppComponent, and
 * inject fills the fragment's @Inject fields.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.TabLoginModule;
import com.velteno.auntservice.mvp.contract.TabLoginContract;
import com.velteno.auntservice.mvp.ui.fragment.mine.TabLoginFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabLoginModule.class)
public interface TabLoginComponent {
    void inject(TabLoginFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TabLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabLoginComponent build();
    }
}
