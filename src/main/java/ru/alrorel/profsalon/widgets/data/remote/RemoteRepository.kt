package ru.alrorel.profsalon.widgets.data.remote

import io.reactivex.Single
import javax.inject.Inject
import ru.alrorel.profsalon.widgets.data.entitiesanderrors.ServerResponse

class RemoteRepository @Inject constructor(serviceGenerator: ServiceGenerator) {

    private val api = serviceGenerator.createService(AuthorizationApi::class.java)

    fun postAuthWithEmail(login: String, pass: String): Single<ServerResponse> {
        return api.postAuthWithEmail(login, pass)
    }

    fun postRestoreEmailPassword(email: String): Single<ServerResponse> {
        return api.postRestoreEmailPassword(email)
    }

    fun postRequestSMSCode(phoneNumber: String): Single<ServerResponse> {
        return api.postRequestSMSCode(phoneNumber)
    }

    fun postAuthWithSMSCode(phoneNumber: String, smsCode: String): Single<ServerResponse> {
        return api.postAuthWithSMSCode(phoneNumber, smsCode)
    }
}
