/*
 * Writes a ViewModelProvider.Factory into EmailAuthorizationFragment's viewModelFactory field for
 * the injector; injectMembers pulls it from the provider at that moment, and the static
 * injectViewModelFactory assigns it, so the field cannot be private.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization.email;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailAuthorizationFragment_MembersInjector implements MembersInjector<EmailAuthorizationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EmailAuthorizationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmailAuthorizationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EmailAuthorizationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmailAuthorizationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable alone when the caller already has a factory; it replaces whatever the field held.
   */
  public static void injectViewModelFactory(
      EmailAuthorizationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
