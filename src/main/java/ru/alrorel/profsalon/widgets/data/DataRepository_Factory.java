/*
 * Builds DataRepository instances for Dagger by resolving a RemoteRepository from the stored
 * provider and handing it to the DataRepository constructor. get() and provideInstance go through
 * the provider. create wraps a provider, and newDataRepository builds directly from a
 * RemoteRepository already in hand.
 */
package ru.alrorel.profsalon.widgets.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<ru.alrorel.profsalon.widgets.data.remote.RemoteRepository> remoteRepositoryProvider;

  public DataRepository_Factory(
      Provider<ru.alrorel.profsalon.widgets.data.remote.RemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public DataRepository get() {
    // A new DataRepository is made on every call, so any reuse has to come from outside this
    // factory.
    return provideInstance(remoteRepositoryProvider);
  }

  public static DataRepository provideInstance(
      Provider<ru.alrorel.profsalon.widgets.data.remote.RemoteRepository> remoteRepositoryProvider) {
    return new DataRepository(remoteRepositoryProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<ru.alrorel.profsalon.widgets.data.remote.RemoteRepository> remoteRepositoryProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider);
  }

  public static DataRepository newDataRepository(
      ru.alrorel.profsalon.widgets.data.remote.RemoteRepository remoteRepository) {
    return new DataRepository(remoteRepository);
  }
}
