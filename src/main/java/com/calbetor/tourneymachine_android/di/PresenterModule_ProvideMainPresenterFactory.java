/*
 * Factory that yields a MainPresenter by calling PresenterModule.provideMainPresenter, which takes
 * no dependencies. Each get() creates a new presenter; a single instance per activity scope relies
 * on the holder of this factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.launch.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMainPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    return provideMainPresenter(module);
  }

  public static PresenterModule_ProvideMainPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMainPresenterFactory(module);
  }

  public static MainPresenter provideMainPresenter(PresenterModule instance) {
    // Throws when the module returns null, since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter());
  }
}
