/*
 * Dagger component that fills the @Inject fields of AuthentificationActivity, combining
 * AppComponent's exposed objects with AuthentificationModule's bindings and the view supplied to
 * the builder.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.AuthentificationModule;
import com.velteno.auntservice.mvp.contract.AuthentificationContract;
import com.velteno.auntservice.mvp.ui.activity.mine.AuthentificationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuthentificationModule.class)
public interface AuthentificationComponent {
    void inject(AuthentificationActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view's getActivity() must return a FragmentActivity, because the permissions
         * provider casts it.
         */
        @BindsInstance
        Builder view(AuthentificationContract.View view);

        /**
         * Provides the app-wide objects; only what AppComponent exposes through its provision
         * methods is reachable here.
         */
        Builder appComponent(AppComponent appComponent);

        AuthentificationComponent build();
    }
}
