/*
 * Gives the four authorization network calls to callers by passing each straight to
 * RemoteRepository and returning its Single unchanged.
 */
package ru.alrorel.profsalon.widgets.data

import io.reactivex.Single
import javax.inject.Inject
import ru.alrorel.profsalon.widgets.data.entitiesanderrors.ServerResponse
import ru.alrorel.profsalon.widgets.data.remote.RemoteRepository

class DataRepository @Inject constructor(private val remoteRepository: RemoteRepository) {

    fun postAuthWithEmail(login: String, pass: String): Single<ServerResponse> {
        return remoteRepository.postAuthWithEmail(login, pass)
    }

    fun postRestoreEmailPassword(email: String): Single<ServerResponse> {
        return remoteRepository.postRestoreEmailPassword(email)
    }

    /**
     * Sending the code is separate from checking it in postAuthWithSMSCode, which takes the phone
     * number plus the code.
     */
    fun postRequestSMSCode(phoneNumber: String): Single<ServerResponse> {
        return remoteRepository.postRequestSMSCode(phoneNumber)
    }

    fun postAuthWithSMSCode(phoneNumber: String, smsCode: String): Single<ServerResponse> {
        return remoteRepository.postAuthWithSMSCode(phoneNumber, smsCode)
    }
}
