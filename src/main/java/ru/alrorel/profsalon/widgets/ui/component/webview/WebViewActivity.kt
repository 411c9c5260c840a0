/*
 * Hosts a WebViewFragment through the base activity and injects itself via the application
 * component. When a new intent carries the string extra, it loads that page in the existing
 * fragment. Back steps through the web history before closing the activity.
 */
package ru.alrorel.profsalon.widgets.ui.component.webview

import android.content.Intent
import android.support.v4.app.Fragment
import android.util.Log

import ru.alrorel.profsalon.widgets.App
import ru.alrorel.profsalon.widgets.ui.base.AbstractFragmentActivity

class WebViewActivity : AbstractFragmentActivity() {

	private val EXTRA_TAG = "PROFSALON1_FCM_EXTRA"

	override fun createFragment() : Fragment {
		return WebViewFragment()
	}

	override fun injectCurrentActivity () {
		(application as App).provideAppComponent().inject(this)
	}

	override fun onNewIntent(intent : Intent?) {
		super.onNewIntent(intent)

		// Open the page passed with the notification extra
		if (intent?.extras?.getString(EXTRA_TAG) != null) {
			// The cast throws if nothing, or a different fragment type, is registered under
			// FRAGMENT_TAG.
			val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as WebViewFragment
			fragment.loadNewUri(intent.extras!!.getString(EXTRA_TAG)!!)
		}
	}

	override fun onBackPressed() {
		val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as WebViewFragment
		val binding = fragment.viewBinding
		// viewBinding can be null when the fragment has no view, and in that case Back falls
		// through to the default handling.
		val webView = binding?.contentWebView
		if (webView != null && webView.canGoBack()) {
			webView.goBack()
			Log.i("PROFSALON1", "Go back page")
		} else {
			super.onBackPressed()
		}
	}
}
