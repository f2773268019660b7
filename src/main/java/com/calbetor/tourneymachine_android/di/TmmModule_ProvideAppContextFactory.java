/*
 * Supplies the application Context from TmmModule to the dependency graph. Both get() and the
 * static method call the module's provideAppContext.
 */
package com.calbetor.tourneymachine_android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmmModule_ProvideAppContextFactory implements Factory<Context> {
  private final TmmModule module;

  public TmmModule_ProvideAppContextFactory(TmmModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static TmmModule_ProvideAppContextFactory create(TmmModule module) {
    return new TmmModule_ProvideAppContextFactory(module);
  }

  /**
   * Fails with an exception instead of returning null if the module yields no context.
   */
  public static Context provideAppContext(TmmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
