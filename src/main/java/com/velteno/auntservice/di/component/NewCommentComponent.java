/*
 * Dagger component for NewCommentActivity, combining NewCommentModule's bindings with
 * AppComponent's exposed objects and the activity's view.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.NewCommentModule;
import com.velteno.auntservice.mvp.contract.NewCommentContract;
import com.velteno.auntservice.mvp.ui.activity.course.NewCommentActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per component instance and live as long as that component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewCommentModule.class)
public interface NewCommentComponent {
    void inject(NewCommentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given, not constructed, and must be set along with appComponent
         * before build().
         */
        @BindsInstance
        Builder view(NewCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewCommentComponent build();
    }
}
