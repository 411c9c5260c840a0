package ru.alrorel.profsalon.widgets.data.remote

import javax.inject.Inject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Makes Retrofit services for the web app's API. The system property profsalon.api.url, where set,
 * names another server in place of the web app.
 */
class ServiceGenerator @Inject constructor(converterFactory: Converter.Factory) {

    private val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("profsalon.api.url") ?: "https://webapp.example/")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
