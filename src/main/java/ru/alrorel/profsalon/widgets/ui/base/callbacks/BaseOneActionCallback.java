/*
 * A listener handed one value of type T, returning nothing.
 */
package ru.alrorel.profsalon.widgets.ui.base.callbacks;

public interface BaseOneActionCallback<T> {
    void performAction(T message);
}
