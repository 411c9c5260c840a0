/*
 * Returns PendingIntent flags that replace an existing matching intent's extras, adding
 * FLAG_IMMUTABLE from API 23, where that flag first exists.
 */
package ru.alrorel.profsalon.widgets.utils.extensions

import android.app.PendingIntent
import android.os.Build

object PendingIntentUtils {
    fun flagUpdateCurrent():Int {
        return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
