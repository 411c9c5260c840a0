/*
 * Checks the user's login input, sends it through the injected use case and turns each
 * ServerResponse into one of three UI callbacks. Each post method first checks its fields for
 * emptiness and shows a prompt without sending any request if one is empty. Otherwise it passes an
 * anonymous BaseDataGetCallback whose success path calls checkResultCode with an action number: 1
 * for both logins, 2 for password restore and 3 for an SMS code request. The error path logs the
 * throwable and shows the default error text. The view must assign the three lateinit callbacks
 * before any post method runs.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization

import android.arch.lifecycle.ViewModel
import android.util.Log

import javax.inject.Inject

import ru.alrorel.profsalon.widgets.data.entitiesanderrors.ServerResponse
import ru.alrorel.profsalon.widgets.ui.base.callbacks.BaseDataGetCallback
import ru.alrorel.profsalon.widgets.ui.base.callbacks.BaseNoArgsCallback
import ru.alrorel.profsalon.widgets.ui.base.callbacks.BaseOneActionCallback
import ru.alrorel.profsalon.widgets.usecase.MainAuthorizationUseCase

class MainAuthorizationViewModel @Inject constructor(private val mainAuthorizationUseCase: MainAuthorizationUseCase) : ViewModel() {

    private val PROFSALON_TAG = "PROFSALON1"
    /**
     * Tag for Log.e on every failed use case request.
     */
    private val PROFSALON_ERROR_TAG = "PROFSALON1_ERROR"

    /**
     * Fallback text for use case errors and for server replies that carry no message.
     */
    private val defaultErrorString = "Произошла ошибка. Повторите попытку"

    /**
     * Reading any of these lateinit callbacks before it is assigned throws
     * UninitializedPropertyAccessException, so every path below needs them set first.
     */
    lateinit var successCallback: BaseOneActionCallback<SuccessBundle>
    lateinit var showMessageCallback: BaseOneActionCallback<String>
    lateinit var showFormCallback: BaseNoArgsCallback

    /**
     * Holds the five login values, which checkResultCode confirms are non-null before it builds
     * the bundle.
     */
    class SuccessBundle(val sessionId:String,val redirectWidgets:String,val installation:String,val eId:String,val topic:String){

    }

    /**
     * Uses isNotEmpty, so a login or password of only spaces still passes and is sent to the
     * server.
     */
    fun postAuthWithEmail(login: String, pass: String) {
        if (login.isNotEmpty() && pass.isNotEmpty()) {
            mainAuthorizationUseCase.postAuthWithEmail(object : BaseDataGetCallback<ServerResponse> {
                override fun onSuccess(result: ServerResponse) {
                    // Action 1 is shared with SMS login, so both login types produce the same
                    // SuccessBundle.
                    checkResultCode(result, 1)
                }

                override fun onError(error: Throwable) {
                    Log.e(PROFSALON_ERROR_TAG, "Error - ${error.localizedMessage}", error)
                    showMessageCallback.performAction(defaultErrorString)
                }
            }, login, pass)
        } else {
            showMessageCallback.performAction("Заполните все поля для входа")
        }
    }

    /**
     * The only check is for an empty string; the email format is not validated here.
     */
    fun postRestoreEmailPassword(email: String) {
        if (email.isEmpty()) {
            showMessageCallback.performAction("Введите email")
        } else {
            mainAuthorizationUseCase.postRestoreEmailPassword(object : BaseDataGetCallback<ServerResponse> {
                override fun onSuccess(result: ServerResponse) {
                    // Action 2 only ever shows a message, even on success, because the server's
                    // text is the result the user sees.
                    checkResultCode(result, 2)
                }

                override fun onError(error: Throwable) {
                    Log.e(PROFSALON_ERROR_TAG, "Error - ${error.localizedMessage}", error)
                    showMessageCallback.performAction(defaultErrorString)
                }
            }, email)
        }
    }

    fun postRequestSMSCode(phoneNumber: String) {
        if (phoneNumber.isEmpty()) {
            showMessageCallback.performAction("Введите номер телефона")
        } else {
            mainAuthorizationUseCase.postRequestSMSCode(object : BaseDataGetCallback<ServerResponse> {
                override fun onSuccess(result: ServerResponse) {
                    // Action 3 opens the next step instead of showing a message.
                    checkResultCode(result, 3)
                }

                override fun onError(error: Throwable) {
                    Log.e(PROFSALON_ERROR_TAG, "Error - ${error.localizedMessage}", error)
                    showMessageCallback.performAction(defaultErrorString)
                }
            }, phoneNumber)
        }
    }

    /**
     * Needs both the phone number and the code, so the phone number from postRequestSMSCode must
     * be passed again.
     */
    fun postAuthWithSMSCode(phoneNumber: String, smsCode: String) {
        if (phoneNumber.isNotEmpty() && smsCode.isNotEmpty()) {
            mainAuthorizationUseCase.postAuthWithSMSCode(object : BaseDataGetCallback<ServerResponse> {
                override fun onSuccess(result: ServerResponse) {
                    checkResultCode(result, 1)
                }

                override fun onError(error: Throwable) {
                    Log.e(PROFSALON_ERROR_TAG, "Error - ${error.localizedMessage}", error)
                    showMessageCallback.performAction(defaultErrorString)
                }
            }, phoneNumber, smsCode)
        } else {
            showMessageCallback.performAction("Заполните все поля для входа")
        }
    }

    /**
     * Only code 0 counts as success. Any other code, such as 5, falls to the message chain in the
     * else branch. Messages are picked in this order: result.result.message, then result.message,
     * then defaultErrorString.
     */
    fun checkResultCode(result: ServerResponse, numberOfAction: Int) {
        when (result.code) {
            0 -> {
                when (numberOfAction) {
                    1 -> {
                        // For example, code 0 with a cookie and all fields present except eid
                        // skips the bundle and shows whichever message exists.
                        if (result.result?.cookie?.PHPSESSID != null && result.result?.redirect_widgets != null
                                && result.result?.installation != null && result.result?.eid != null && result.result?.topic != null
                        ) {
                            val bundle = SuccessBundle(result.result.cookie.PHPSESSID, result.result.redirect_widgets, result.result.installation
                                    , result.result.eid, result.result.topic!!)
                            successCallback.performAction(bundle)
                        } else if (result.result?.message != null) {
                            showMessageCallback.performAction(result.result?.message)
                        } else if (result.message != null) {
                            showMessageCallback.performAction(result.message)
                        } else {
                            showMessageCallback.performAction(defaultErrorString)
                        }
                    }
                    2 -> {
                        if (result.result?.message != null) {
                            showMessageCallback.performAction(result.result?.message)
                        } else if (result.message != null) {
                            showMessageCallback.performAction(result.message)
                        } else {
                            showMessageCallback.performAction(defaultErrorString)
                        }
                    }
                    3 -> {
                        // A successful SMS request ignores any message the server sends back.
                        showFormCallback.onCall()
                    }
                    else -> {
                        // Action numbers other than 1 to 3 show the default error text.
                        showMessageCallback.performAction(defaultErrorString)
                    }
                }
            }
            else -> {
                if (result.result?.message != null) {
                    showMessageCallback.performAction(result.result?.message)
                } else if (result.message != null) {
                    showMessageCallback.performAction(result.message)
                } else {
                    showMessageCallback.performAction(defaultErrorString)
                }
            }
        }
    }

    /**
     * Only forwards to the use case's unSubscribe; the callbacks stored here are not cleared.
     */
    fun unsubscribe() {
        mainAuthorizationUseCase.unSubscribe()
    }

}
