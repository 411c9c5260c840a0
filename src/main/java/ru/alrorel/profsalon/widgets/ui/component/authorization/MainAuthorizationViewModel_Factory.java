/*
 * Builds MainAuthorizationViewModel for the injector: get() and provideInstance fetch a
 * MainAuthorizationUseCase from the provider at that moment and pass it to the constructor, and
 * newMainAuthorizationViewModel does the same with a use case the caller already has.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrorel.profsalon.widgets.usecase.MainAuthorizationUseCase;

/**
 * Every get() builds a new view model around the use case that the provider gives.
 */
public final class MainAuthorizationViewModel_Factory implements Factory<MainAuthorizationViewModel> {
  /**
   * A provider rather than a use case, so a use case is only made when a view model is.
   */
  private final Provider<MainAuthorizationUseCase> mainAuthorizationUseCaseProvider;

  public MainAuthorizationViewModel_Factory(
      Provider<MainAuthorizationUseCase> mainAuthorizationUseCaseProvider) {
    this.mainAuthorizationUseCaseProvider = mainAuthorizationUseCaseProvider;
  }

  @Override
  public MainAuthorizationViewModel get() {
    return provideInstance(mainAuthorizationUseCaseProvider);
  }

  public static MainAuthorizationViewModel provideInstance(
      Provider<MainAuthorizationUseCase> mainAuthorizationUseCaseProvider) {
    return new MainAuthorizationViewModel(mainAuthorizationUseCaseProvider.get());
  }

  /**
   * create only stores the provider; nothing is built until get().
   */
  public static MainAuthorizationViewModel_Factory create(
      Provider<MainAuthorizationUseCase> mainAuthorizationUseCaseProvider) {
    return new MainAuthorizationViewModel_Factory(mainAuthorizationUseCaseProvider);
  }

  public static MainAuthorizationViewModel newMainAuthorizationViewModel(
      MainAuthorizationUseCase mainAuthorizationUseCase) {
    return new MainAuthorizationViewModel(mainAuthorizationUseCase);
  }
}
