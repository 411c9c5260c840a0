/*
 * Fills MainAuthorizationFragment's viewModelFactory field: injectMembers takes one factory from
 * the provider and assigns it directly, so the field must stay non-private and visible to this
 * package.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainAuthorizationFragment_MembersInjector implements MembersInjector<MainAuthorizationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainAuthorizationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainAuthorizationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainAuthorizationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainAuthorizationFragment instance) {
    // The provider is asked on every injection, so whether fragments share one factory depends on
    // how it is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      MainAuthorizationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
