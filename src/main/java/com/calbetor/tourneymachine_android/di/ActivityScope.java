/*
 * Runtime-retained Dagger scope: bindings marked with it are shared within a component that
 * carries the same scope.
 */
package com.calbetor.tourneymachine_android.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
