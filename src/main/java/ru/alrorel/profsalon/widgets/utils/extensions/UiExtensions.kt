package ru.alrorel.profsalon.widgets.utils.extensions

import android.content.res.Resources
import android.widget.EditText

/**
 * A null key listener blocks typing, and turning off focus also keeps the keyboard from opening.
 */
fun EditText.disableInput() {
    keyListener = null
    isFocusable = false
}

/**
 * This many density-independent pixels in whole pixels of the device's screen.
 */
val Float.dpInt: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
