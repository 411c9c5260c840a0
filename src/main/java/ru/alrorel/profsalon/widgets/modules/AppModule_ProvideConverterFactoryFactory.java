/*
 * Connects AppModule.provideConverterFactory to the injector; get() goes through provideInstance
 * to the proxy, which calls the module method anew each time, so every caller receives its own
 * Gson converter factory.
 */
package ru.alrorel.profsalon.widgets.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class AppModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  /**
   * The module whose method is called; create only stores it.
   */
  private final AppModule module;

  public AppModule_ProvideConverterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideInstance(module);
  }

  public static Converter.Factory provideInstance(AppModule module) {
    return proxyProvideConverterFactory(module);
  }

  public static AppModule_ProvideConverterFactoryFactory create(AppModule module) {
    return new AppModule_ProvideConverterFactoryFactory(module);
  }

  public static Converter.Factory proxyProvideConverterFactory(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
