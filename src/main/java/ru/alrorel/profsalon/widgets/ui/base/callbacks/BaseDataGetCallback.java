package ru.alrorel.profsalon.widgets.ui.base.callbacks;

/**
 * Receives the outcome of one request: either its result or the error that ended it.
 */
public interface BaseDataGetCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
