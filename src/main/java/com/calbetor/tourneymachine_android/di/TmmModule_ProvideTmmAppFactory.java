/*
 * Supplies the SETourneyApplication from TmmModule to the dependency graph. Both get() and the
 * static method call the module's provideTmmApp.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.SETourneyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmmModule_ProvideTmmAppFactory implements Factory<SETourneyApplication> {
  private final TmmModule module;

  public TmmModule_ProvideTmmAppFactory(TmmModule module) {
    this.module = module;
  }

  @Override
  public SETourneyApplication get() {
    return provideTmmApp(module);
  }

  public static TmmModule_ProvideTmmAppFactory create(TmmModule module) {
    return new TmmModule_ProvideTmmAppFactory(module);
  }

  /**
   * A null application from the module makes the Preconditions check throw rather than return.
   */
  public static SETourneyApplication provideTmmApp(TmmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTmmApp());
  }
}
