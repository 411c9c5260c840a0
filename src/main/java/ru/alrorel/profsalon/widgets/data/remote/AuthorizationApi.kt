/*
 * Lists the four login requests that RemoteRepository gets from ServiceGenerator; each Single
 * sends its request on subscription and emits the parsed reply once, or fails.
 */
package ru.alrorel.profsalon.widgets.data.remote

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.alrorel.profsalon.widgets.data.entitiesanderrors.ServerResponse

/**
 * The login calls of the web app's API: form-encoded POSTs, each answered with a ServerResponse.
 */
interface AuthorizationApi {

    @FormUrlEncoded
    @POST("api/auth/email")
    fun postAuthWithEmail(@Field("email") login: String, @Field("password") pass: String): Single<ServerResponse>

    @FormUrlEncoded
    @POST("api/auth/restore")
    fun postRestoreEmailPassword(@Field("email") email: String): Single<ServerResponse>

    @FormUrlEncoded
    @POST("api/auth/sms/request")
    fun postRequestSMSCode(@Field("phone") phoneNumber: String): Single<ServerResponse>

    @FormUrlEncoded
    @POST("api/auth/sms")
    fun postAuthWithSMSCode(@Field("phone") phoneNumber: String, @Field("code") smsCode: String): Single<ServerResponse>
}
