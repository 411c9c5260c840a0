/*
 * Builds MainAuthorizationUseCase for the injector from a DataRepository and a
 * CompositeDisposable: get() and provideInstance fetch both from their providers at call time, and
 * newMainAuthorizationUseCase takes both ready-made.
 */
package ru.alrorel.profsalon.widgets.usecase;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.alrorel.profsalon.widgets.data.DataRepository;

/**
 * Every get() builds a new use case with the repository and the disposable container of the
 * moment.
 */
public final class MainAuthorizationUseCase_Factory implements Factory<MainAuthorizationUseCase> {
  /**
   * Providers instead of instances, so neither part is made before the first get().
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainAuthorizationUseCase_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainAuthorizationUseCase get() {
    return provideInstance(dataRepositoryProvider, compositeDisposableProvider);
  }

  public static MainAuthorizationUseCase provideInstance(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Java evaluates arguments left to right, so the repository is fetched before the disposable,
    // and each get() fetches both again.
    return new MainAuthorizationUseCase(dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  public static MainAuthorizationUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // create only stores the two providers.
    return new MainAuthorizationUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }

  /**
   * For callers that already hold both parts; no provider is involved.
   */
  public static MainAuthorizationUseCase newMainAuthorizationUseCase(
      DataRepository dataRepository, CompositeDisposable compositeDisposable) {
    return new MainAuthorizationUseCase(dataRepository, compositeDisposable);
  }
}
