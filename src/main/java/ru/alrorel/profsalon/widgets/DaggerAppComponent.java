/*
 * Builds the app's object graph with Dagger. `initialize` chains factory providers in order: the
 * AppModule's converter factory, then the service generator, the remote and data repositories, the
 * authorization use case, and finally the view models. Both view-model providers go into a
 * class-keyed map, and that map feeds one cached DaggerViewModelFactory provider. Each `inject`
 * call for the three authorization fragments hands them that same factory, while the activity and
 * web-view `inject` calls set nothing. Instances come only from `builder()`, and its `build()`
 * requires an AppModule first.
 */
package ru.alrorel.profsalon.widgets;

import android.arch.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.alrorel.profsalon.widgets.data.DataRepository_Factory;
import ru.alrorel.profsalon.widgets.data.remote.RemoteRepository_Factory;
import ru.alrorel.profsalon.widgets.data.remote.ServiceGenerator_Factory;
import ru.alrorel.profsalon.widgets.modules.AppModule;
import ru.alrorel.profsalon.widgets.modules.AppModule_ProvideCompositeDisposableFactory;
import ru.alrorel.profsalon.widgets.modules.AppModule_ProvideConverterFactoryFactory;
import ru.alrorel.profsalon.widgets.ui.base.viewmodel.DaggerViewModelFactory;
import ru.alrorel.profsalon.widgets.ui.base.viewmodel.DaggerViewModelFactory_Factory;
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationActivity;
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationFragment;
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationFragment_MembersInjector;
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationViewModel;
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationViewModel_Factory;
import ru.alrorel.profsalon.widgets.ui.component.authorization.email.EmailAuthorizationFragment;
import ru.alrorel.profsalon.widgets.ui.component.authorization.email.EmailAuthorizationFragment_MembersInjector;
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationFragment;
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationFragment_MembersInjector;
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationViewModel;
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationViewModel_Factory;
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity;
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewFragment;
import ru.alrorel.profsalon.widgets.usecase.MainAuthorizationUseCase_Factory;

/**
 * Covers the raw Provider casts made when filling the view-model map in `initialize`.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field is assigned once, in `initialize`; after construction only
   * `daggerViewModelFactoryProvider` is read, by the three fragment injectors.
   */
  private DataRepository_Factory dataRepositoryProvider;

  private RemoteRepository_Factory remoteRepositoryProvider;

  private ServiceGenerator_Factory serviceGeneratorProvider;

  private AppModule_ProvideConverterFactoryFactory provideConverterFactoryProvider;

  private AppModule_ProvideCompositeDisposableFactory provideCompositeDisposableProvider;

  private MainAuthorizationViewModel_Factory mainAuthorizationViewModelProvider;

  private MainAuthorizationUseCase_Factory mainAuthorizationUseCaseProvider;

  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * Holds the two class-to-provider entries built in `initialize` and is the sole input given to
   * DaggerViewModelFactory_Factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Private, so instances come only through `Builder.build`, which has already checked that
   * `appModule` is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each `create` call reads fields assigned on earlier lines. Moving a line
   * above the one that sets its input would pass a null field; for example,
   * `serviceGeneratorProvider` must be set before RemoteRepository_Factory.create reads it. Both
   * module-based providers read `builder.appModule`, which `build` guarantees is non-null.
   */
  private void initialize(final Builder builder) {
    this.provideConverterFactoryProvider = AppModule_ProvideConverterFactoryFactory.create(builder.appModule);
    this.serviceGeneratorProvider =
        ServiceGenerator_Factory.create(provideConverterFactoryProvider);
    this.remoteRepositoryProvider = RemoteRepository_Factory.create(serviceGeneratorProvider);
    this.dataRepositoryProvider =
        DataRepository_Factory.create(remoteRepositoryProvider);
    this.provideCompositeDisposableProvider =
        AppModule_ProvideCompositeDisposableFactory.create(builder.appModule);
    this.mainAuthorizationUseCaseProvider =
        MainAuthorizationUseCase_Factory.create(dataRepositoryProvider, provideCompositeDisposableProvider);
    this.mainAuthorizationViewModelProvider =
        MainAuthorizationViewModel_Factory.create(mainAuthorizationUseCaseProvider);
    // `builder(2)` sizes the map for its two entries, and the raw Provider casts let each typed
    // factory stand in as Provider<ViewModel>. The phone view model's factory takes no inputs,
    // while the main one depends on the whole use-case chain built above.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(
                PhoneAuthorizationViewModel.class, (Provider) PhoneAuthorizationViewModel_Factory.create())
            .put(
                MainAuthorizationViewModel.class,
                (Provider) mainAuthorizationViewModelProvider)
            .build();
    // DoubleCheck keeps the first instance `get` returns, so every fragment injected by this
    // component receives the same DaggerViewModelFactory.
    this.daggerViewModelFactoryProvider =
        DoubleCheck.provider(
            DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(PhoneAuthorizationFragment phoneAuthorizationFragment) {
    injectPhoneAuthorizationFragment(phoneAuthorizationFragment);
  }

  @Override
  public void inject(EmailAuthorizationFragment emailAuthorizationFragment) {
    injectEmailAuthorizationFragment(emailAuthorizationFragment);
  }

  @Override
  public void inject(MainAuthorizationFragment mainAuthorizationFragment) {
    injectMainAuthorizationFragment(mainAuthorizationFragment);
  }

  /**
   * The activity and web-view overrides here and below have empty bodies, so the passed instance
   * is left untouched.
   */
  @Override
  public void inject(MainAuthorizationActivity mainAuthorizationActivity) {}

  @Override
  public void inject(WebViewActivity mainWebViewActivity) {}

  @Override
  public void inject(WebViewFragment mainWebViewFragment) {}

  /**
   * Sets the fragment's view-model factory through its members injector and returns the same
   * instance; the email and main variants below do the same for their fragment types.
   */
  private PhoneAuthorizationFragment injectPhoneAuthorizationFragment(
      PhoneAuthorizationFragment instance) {
    PhoneAuthorizationFragment_MembersInjector.injectViewModelFactory(
        instance, daggerViewModelFactoryProvider.get());
    return instance;
  }

  private EmailAuthorizationFragment injectEmailAuthorizationFragment(
      EmailAuthorizationFragment instance) {
    EmailAuthorizationFragment_MembersInjector.injectViewModelFactory(
        instance, daggerViewModelFactoryProvider.get());
    return instance;
  }

  private MainAuthorizationFragment injectMainAuthorizationFragment(
      MainAuthorizationFragment instance) {
    MainAuthorizationFragment_MembersInjector.injectViewModelFactory(
        instance, daggerViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the one required module; `build` succeeds only after `appModule` has been given a
   * non-null value.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails with IllegalStateException naming AppModule's canonical class name when `appModule`
      // was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException here instead of being stored; returning this
      // allows chaining such as `builder().appModule(m).build()`.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
