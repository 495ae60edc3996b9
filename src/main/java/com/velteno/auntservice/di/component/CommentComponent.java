/*
 * Dagger graph that fills CommentActivity's injected fields from CommentModule and what
 * AppComponent exposes, with ActivityScope bindings shared for as long as one built component
 * lives.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.CommentModule;
import com.velteno.auntservice.mvp.contract.CommentContract;
import com.velteno.auntservice.mvp.ui.activity.course.CommentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommentModule.class)
public interface CommentComponent {
    void inject(CommentActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommentContract.View view);

        /**
         * Required, like view: build() fails if either one was never set.
         */
        Builder appComponent(AppComponent appComponent);

        CommentComponent build();
    }
}
