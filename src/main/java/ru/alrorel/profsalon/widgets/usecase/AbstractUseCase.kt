/*
 * Subscribes a Single on the computation scheduler, delivers its result on the Android main thread
 * and keeps each subscription in one CompositeDisposable, so unSubscribe cancels all pending work
 * together.
 */
package ru.alrorel.profsalon.widgets.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

abstract class AbstractUseCase {
    /**
     * Must be assigned before addToCompositeDisposable or unSubscribe is called, otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var lateinitCompositeDisposable: CompositeDisposable

    fun <T: Any> addToCompositeDisposable(single: Single<T>, disposableSingleObserver: DisposableSingleObserver<T>){
        val disposable = single.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(disposableSingleObserver)
        lateinitCompositeDisposable.add(disposable)
    }

    fun unSubscribe(){
        // clear, unlike dispose, leaves the container reusable, so later requests can still be
        // added after unSubscribe.
        lateinitCompositeDisposable.clear()
    }
}
