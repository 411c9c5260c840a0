/*
 * Forwards four authorization requests (email login, password restore, SMS code request and SMS
 * code login) to DataRepository and relays each ServerResponse or error to a BaseDataGetCallback.
 * Every request goes through AbstractUseCase.addToCompositeDisposable, so the callback runs on the
 * main thread and is not called for requests still pending when unSubscribe runs.
 */
package ru.alrorel.profsalon.widgets.usecase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import ru.alrorel.profsalon.widgets.data.DataRepository
import ru.alrorel.profsalon.widgets.data.entitiesanderrors.ServerResponse
import ru.alrorel.profsalon.widgets.ui.base.callbacks.BaseDataGetCallback

class MainAuthorizationUseCase @Inject constructor(private val dataRepository: DataRepository,
                                                   private val compositeDisposable: CompositeDisposable) : AbstractUseCase() {

    init {
        // The injected container must be assigned here, before any post method runs, because
        // addToCompositeDisposable reads the lateinit property.
        this.lateinitCompositeDisposable = compositeDisposable
    }

    fun postAuthWithEmail(callback: BaseDataGetCallback<ServerResponse>, login: String, pass: String) {
        // The anonymous observer only passes the result or error through; once unSubscribe clears
        // the container, neither of its methods is invoked.
        addToCompositeDisposable(dataRepository.postAuthWithEmail(login, pass), object : DisposableSingleObserver<ServerResponse>() {
            override fun onSuccess(result: ServerResponse) {
                callback.onSuccess(result)
            }

            override fun onError(error: Throwable) {
                callback.onError(error)
            }
        })
    }

    fun postRestoreEmailPassword(callback: BaseDataGetCallback<ServerResponse>, email: String) {
        addToCompositeDisposable(dataRepository.postRestoreEmailPassword(email), object : DisposableSingleObserver<ServerResponse>() {
            override fun onSuccess(result: ServerResponse) {
                callback.onSuccess(result)
            }

            override fun onError(error: Throwable) {
                callback.onError(error)
            }
        })
    }

    fun postRequestSMSCode(callback: BaseDataGetCallback<ServerResponse>, phoneNumber: String) {
        addToCompositeDisposable(dataRepository.postRequestSMSCode(phoneNumber), object : DisposableSingleObserver<ServerResponse>() {
            override fun onSuccess(result: ServerResponse) {
                callback.onSuccess(result)
            }
            override fun onError(error: Throwable) {
                callback.onError(error)
            }
        })
    }

    fun postAuthWithSMSCode(callback: BaseDataGetCallback<ServerResponse>, phoneNumber: String, smsCode: String) {
        // No check is made on phoneNumber or smsCode here; empty strings reach the repository
        // unchanged.
        addToCompositeDisposable(dataRepository.postAuthWithSMSCode(phoneNumber, smsCode), object : DisposableSingleObserver<ServerResponse>() {
            override fun onSuccess(result: ServerResponse) {
                callback.onSuccess(result)
            }
            override fun onError(error: Throwable) {
                callback.onError(error)
            }
        })
    }
}
