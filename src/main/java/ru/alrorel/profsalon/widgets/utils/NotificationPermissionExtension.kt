package ru.alrorel.profsalon.widgets.utils

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

/**
 * code comes back in onRequestPermissionsResult to identify this request.
 */
fun Activity.askNotificationPermission(code: Int, requestPermissionRationale: (() -> Unit)? = null) {
    // This is only necessary for API level >= 33 (TIRAMISU)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return
    }

    // Already granted: no dialog is shown and no result callback follows.
    if (ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
        return
    }

    // Let the caller explain the permission first, if it supplied a handler
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, POST_NOTIFICATIONS)) {
        // The request below still follows at once; the handler neither delays nor cancels it.
        requestPermissionRationale?.invoke()
    }

    ActivityCompat.requestPermissions(this, arrayOf(POST_NOTIFICATIONS), code)
}
