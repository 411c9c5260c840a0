/*
 * A listener called with no value and returning none.
 */
package ru.alrorel.profsalon.widgets.ui.base.callbacks;

public interface BaseNoArgsCallback {
    void onCall();
}
