/*
 * Hands PhoneAuthorizationViewModel to the injector; its constructor takes nothing, so the shared
 * factory has no fields, yet get() and both static methods build a new view model on each call.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization.phone;

import dagger.internal.Factory;

/**
 * The view model takes no arguments, so one factory instance serves every caller.
 */
public final class PhoneAuthorizationViewModel_Factory implements Factory<PhoneAuthorizationViewModel> {
  private static final PhoneAuthorizationViewModel_Factory INSTANCE =
      new PhoneAuthorizationViewModel_Factory();

  @Override
  public PhoneAuthorizationViewModel get() {
    return provideInstance();
  }

  public static PhoneAuthorizationViewModel provideInstance() {
    return new PhoneAuthorizationViewModel();
  }

  /**
   * Same object every time; it holds no state to keep apart.
   */
  public static PhoneAuthorizationViewModel_Factory create() {
    return INSTANCE;
  }

  public static PhoneAuthorizationViewModel newPhoneAuthorizationViewModel() {
    return new PhoneAuthorizationViewModel();
  }
}
