package ru.alrorel.profsalon.widgets.utils.extensions

import android.widget.EditText

/**
 * A null key listener blocks typing, and turning off focus also keeps the keyboard from opening.
 */
fun EditText.disableInput() {
    keyListener = null
    isFocusable = false
}
