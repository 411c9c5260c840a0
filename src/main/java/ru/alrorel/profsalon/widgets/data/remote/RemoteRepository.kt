package ru.alrorel.profsalon.widgets.data.remote

import javax.inject.Inject

/**
 * The login calls, made over HTTP by the Retrofit service that the generator builds.
 */
class RemoteRepository @Inject constructor(serviceGenerator: ServiceGenerator) :
        AuthorizationApi by serviceGenerator.createService(AuthorizationApi::class.java)
