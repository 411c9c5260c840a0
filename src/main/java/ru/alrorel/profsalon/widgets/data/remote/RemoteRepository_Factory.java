/*
 * Supplies RemoteRepository objects to Dagger: get() delegates to provideInstance, which resolves
 * a ServiceGenerator from the held provider and passes it to the constructor. newRemoteRepository
 * does the same from a ServiceGenerator the caller already has.
 */
package ru.alrorel.profsalon.widgets.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  public RemoteRepository_Factory(Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public RemoteRepository get() {
    return provideInstance(serviceGeneratorProvider);
  }

  public static RemoteRepository provideInstance(
      Provider<ServiceGenerator> serviceGeneratorProvider) {
    // The provider is queried on every call, not when the factory is built.
    return new RemoteRepository(serviceGeneratorProvider.get());
  }

  public static RemoteRepository_Factory create(Provider<ServiceGenerator> serviceGeneratorProvider) {
    return new RemoteRepository_Factory(serviceGeneratorProvider);
  }

  public static RemoteRepository newRemoteRepository(ServiceGenerator serviceGenerator) {
    return new RemoteRepository(serviceGenerator);
  }
}
