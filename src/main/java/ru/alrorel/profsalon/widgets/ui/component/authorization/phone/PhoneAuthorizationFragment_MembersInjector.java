/*
 * Gives PhoneAuthorizationFragment its viewModelFactory: create stores only the provider,
 * injectMembers asks it for a factory once per call, and the static setter writes that factory
 * straight into the package-visible field.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization.phone;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneAuthorizationFragment_MembersInjector implements MembersInjector<PhoneAuthorizationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PhoneAuthorizationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhoneAuthorizationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PhoneAuthorizationFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Calling it again overwrites the field with whatever the provider returns next.
   */
  @Override
  public void injectMembers(PhoneAuthorizationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PhoneAuthorizationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
