/*
 * Fills the presenter of an already created MainActivity from a provider given at construction;
 * create is the factory form of the constructor.
 */
package com.calbetor.tourneymachine_android.launch;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's presenter field. Each injectMembers call asks the provider again, so whether
 * the presenter is shared depends on its binding.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Kept rather than a value, so every injection draws a fresh get.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Must run before the activity first reads mainPresenter, since reading a lateinit property
    // before it is set throws.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * A Kotlin lateinit property's field is as visible as its setter, so it is written directly.
   */
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
