/*
 * Creates ServiceGenerator objects for Dagger from a Retrofit Converter.Factory obtained through
 * the held provider. create wraps the provider once, get() resolves it on each call through
 * provideInstance, and newServiceGenerator accepts a converter factory directly.
 */
package ru.alrorel.profsalon.widgets.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<Converter.Factory> converterFactoryProvider;

  public ServiceGenerator_Factory(Provider<Converter.Factory> converterFactoryProvider) {
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ServiceGenerator get() {
    return provideInstance(converterFactoryProvider);
  }

  public static ServiceGenerator provideInstance(
      Provider<Converter.Factory> converterFactoryProvider) {
    // The converter factory is fetched only here, so the provider need not be ready until the
    // first get().
    return new ServiceGenerator(converterFactoryProvider.get());
  }

  public static ServiceGenerator_Factory create(
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ServiceGenerator_Factory(converterFactoryProvider);
  }

  public static ServiceGenerator newServiceGenerator(Converter.Factory converterFactory) {
    return new ServiceGenerator(converterFactory);
  }
}
