// Stand-in for MVPArms' FragmentScope (com.jess.arms), written from this app's callers.
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Dagger scope of one fragment's component.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}
