/*
 * Binds DaggerViewModelFactory as the ViewModelProvider.Factory and puts the phone and main
 * authorization view models into its map, keyed by class, so asking for either class gets one from
 * that class's provider.
 */
package ru.alrorel.profsalon.widgets.modules

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import kotlin.reflect.KClass
import ru.alrorel.profsalon.widgets.ui.base.viewmodel.DaggerViewModelFactory
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationViewModel
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationViewModel

/**
 * Retained at runtime and turned into the Class key that DaggerViewModelFactory looks up, one
 * entry per annotated method.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(PhoneAuthorizationViewModel::class)
    abstract fun bindPhoneAuthorizationViewModel(viewModel: PhoneAuthorizationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainAuthorizationViewModel::class)
    abstract fun bindMainAuthorizationViewModel(viewModel: MainAuthorizationViewModel): ViewModel
}
