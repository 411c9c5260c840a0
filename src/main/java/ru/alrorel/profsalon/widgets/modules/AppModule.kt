/*
 * Supplies Gson as the converter that ServiceGenerator gives to Retrofit, and a
 * CompositeDisposable; neither method is scoped, so each injection gets a new object.
 */
package ru.alrorel.profsalon.widgets.modules

import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrorel.profsalon.widgets.App

@Module
class AppModule(val app: App) {

    @Provides
    fun provideConverterFactory(): Converter.Factory = GsonConverterFactory.create()

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()
}
