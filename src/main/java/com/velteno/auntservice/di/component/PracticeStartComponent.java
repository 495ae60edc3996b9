/*
 * Dagger component for PracticeStartFragment, built from AppComponent and PracticeStartModule.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.PracticeStartModule;
import com.velteno.auntservice.mvp.contract.PracticingContract;
import com.velteno.auntservice.mvp.ui.fragment.practice.PracticeStartFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PracticeStartModule.class)
public interface PracticeStartComponent {
    void inject(PracticeStartFragment fragment);

    /**
     * The view is typed as PracticingContract.View, so this fragment is handed in under the same
     * contract type that PracticingComponent binds.
     */
    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given, not constructed, and must be set along with appComponent
         * before build().
         */
        @BindsInstance
        Builder view(PracticingContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticeStartComponent build();
    }
}
