/*
 * Opens a URL through an ACTION_VIEW intent started from the given context, carrying a
 * "new_window" boolean extra set to true.
 */
package ru.alrorel.profsalon.widgets.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

object Utils {
    fun openNewTabWindow(url: String, context: Context) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        val bundle = Bundle()
        bundle.putBoolean("new_window", true)

        intent.putExtras(bundle) //Add the bundle to the intent.
        context.startActivity(intent)
    }
}
