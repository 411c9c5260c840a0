/*
 * Hosts a WebView that shows the salon web app for a signed-in user, and sends the user back to
 * the authorization screen when the session is missing or ends. onCreateView reads the stored
 * session id and default page path from shared preferences. If either is missing it logs out at
 * once; otherwise it picks the page from a notification extra, the saved state or the default
 * path, and loads it when a network is connected. loadWebView sets up the WebView clients,
 * replaces the cookies with a single session cookie, and loads the chosen path on the fixed host.
 * The file chooser and onActivityResult share fileChooserCallback, and startLoginActivity clears
 * every stored credential before the activity finishes.
 */
package ru.alrorel.profsalon.widgets.ui.component.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import ru.alrorel.profsalon.widgets.App
import ru.alrorel.profsalon.widgets.R
import ru.alrorel.profsalon.widgets.databinding.FragmentWebViewBinding
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationActivity
import ru.alrorel.profsalon.widgets.utils.EID_TAG
import ru.alrorel.profsalon.widgets.utils.INSTALLATION_TAG
import ru.alrorel.profsalon.widgets.utils.REDIRECT_WIDGETS_TAG
import ru.alrorel.profsalon.widgets.utils.SESSION_ID_TAG
import ru.alrorel.profsalon.widgets.utils.TOPIC_TAG

/**
 * viewBinding is lateinit, so loadNewUri and loadWebView work only after onCreateView has inflated
 * the layout.
 */
class WebViewFragment : Fragment() {

    companion object {
        /**
         * Marker stored in preferences instead of a real value: reads default to it, logout writes
         * it back, and hasValue treats it like null.
         */
        private const val emptyTag =  "empty"
        /**
         * Key for both the intent extra that carries a notification page path and the saved-state
         * entry for the current path.
         */
        private const val EXTRA_TAG =  "PROFSALON1_FCM_EXTRA"
        fun newInstance(): WebViewFragment {
            return WebViewFragment()
        }

        const val PICKFILE_REQUEST_CODE = 100
    }

    lateinit var viewBinding: FragmentWebViewBinding
    private var sessionID: String?= null
    /**
     * Path of the page to show, relative to the site host. It is chosen in onCreateView, replaced
     * by loadNewUri and saved across recreation.
     */
    private var notificationPageUri: String?= null
    /**
     * Default page path, used when no notification path exists and as the fallback in
     * buildPageUrl.
     */
    private var redirectWidgetsURI: String?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity!!.application as App).provideAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity?.window?.statusBarColor = ContextCompat.getColor(context!!, R.color.status_bar_color)

        // Firebase is initialized here so that startLoginActivity can reach FirebaseMessaging,
        // even when it runs straight from the check below.
        FirebaseApp.initializeApp(context!!)

        // Both reads default to emptyTag, so an absent key counts the same as a logged-out state.
        sessionID = PreferenceManager.getDefaultSharedPreferences(context).getString(SESSION_ID_TAG, emptyTag)
        redirectWidgetsURI = PreferenceManager.getDefaultSharedPreferences(context).getString(REDIRECT_WIDGETS_TAG, emptyTag)
        Log.i("PROFSALON1_TAGS", "${if (sessionID == emptyTag) emptyTag else "***"} + ${redirectWidgetsURI}")

        // On logout the layout is still inflated and returned, but no page is loaded and no retry
        // listener is set.
        if(sessionID == emptyTag || redirectWidgetsURI == emptyTag) startLoginActivity()
        else{
            // On a fresh start the path comes from the launching intent; on recreation it comes
            // from the saved bundle, so a page opened from a notification survives rotation.
            if (savedInstanceState == null){
                notificationPageUri =
                        if(activity?.intent?.extras!= null){
                    // The literal text "null" counts as absent. An extra of "null" gives the
                    // default path, while an extra such as "/orders" is used as is.
                    if (activity?.intent?.extras?.getString(EXTRA_TAG) == null
                            || activity?.intent?.extras?.getString(EXTRA_TAG) == "null") redirectWidgetsURI
                    else {
                        Log.i("PROFSALON1", "extras + ${activity?.intent?.extras?.getString(EXTRA_TAG)}")
                        activity?.intent?.extras?.getString(EXTRA_TAG)
                    }
                        } else { redirectWidgetsURI }
            }
            else {
                // The saved entry is null when notificationPageUri was null at save time, and then
                // the default path is used.
                notificationPageUri = if(savedInstanceState.getSerializable(EXTRA_TAG) != null) {
                    Log.i("PROFSALON1", "savedInstanceState + ${savedInstanceState.getSerializable(EXTRA_TAG)}")
                    savedInstanceState.getSerializable(EXTRA_TAG) as String
                }else{
                    redirectWidgetsURI
                }
            }

            // When offline the WebView is made invisible rather than gone, so it keeps its layout
            // space, and the retry panel is shown. Nothing loads until a retry finds a connection.
            if (checkInternetConnection()) {
                viewBinding.contentWebView.visibility = View.VISIBLE
                viewBinding.constraintLayoutNoInternetContent.visibility = View.GONE
                loadWebView()
            } else {
                viewBinding.contentWebView.visibility = View.INVISIBLE
                viewBinding.constraintLayoutNoInternetContent.visibility = View.VISIBLE
                val message = getString(R.string.no_internet_message)
                showSnackBarMessage(message)
            }

            // Each successful retry runs loadWebView again, which resets the clients and cookies
            // and reloads the page.
            viewBinding.buttonNoInternetRetry.setOnClickListener {
                if (checkInternetConnection()) {
                    viewBinding.contentWebView.visibility = View.VISIBLE
                    viewBinding.constraintLayoutNoInternetContent.visibility = View.GONE
                    loadWebView()
                } else {
                    val message = getString(R.string.no_internet_message)
                    showSnackBarMessage(message)
                }
            }
        }


        return viewBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_TAG, notificationPageUri)
    }

    /**
     * Switches the displayed page by rerunning the whole setup with the new path; viewBinding must
     * already be initialized.
     */
    fun loadNewUri(newNotificationPageUri: String) {
        notificationPageUri = newNotificationPageUri
        loadWebView()
    }

    private fun loadWebView() {

        Log.i("PROFSALON1_NEW", "loadWebView")
        viewBinding.contentWebView.settings.javaScriptEnabled = true
        viewBinding.contentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        viewBinding.contentWebView.settings.domStorageEnabled = true

        // Stores the WebView's callback and opens a picker for any openable file type. Returning
        // true tells the WebView that the result will come back through that callback.
        viewBinding.contentWebView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                fileChooserCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 1)
                return true
            }
        }

            // From API 21 the request-based overload is used, and only it hands non-http schemes
            // to other apps. Older devices get the string-URL overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewBinding.contentWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                        // Any scheme other than http or https is handed to another app via
                        // ACTION_VIEW instead of loading in the WebView. With no app for it,
                        // the link is not opened.
                        if(!request.url.toString().startsWith("http:")&&!request.url.toString().startsWith("https:")){
                            val intent = Intent(Intent.ACTION_VIEW, request.url)
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) { }
                            return true
                        }
                        Log.i("PROFSALON1_NEW", "shouldOverrideUrlLoading - ${request.url.toString()}")
                        // A URL containing "login/out" is never loaded in the WebView; it triggers
                        // the local logout instead.
                        if (request.url.toString().contains("login/out")) {
                            startLoginActivity()
                            return true
                        }
                        // The default implementation returns false, so the WebView loads the URL
                        // itself.
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    // Runs after every finished load, so the title check also catches server
                    // redirects to the login page, as when a session has expired.
                    override fun onPageFinished(view: WebView, url: String) {
                        Log.i("PROFSALON1_NEW", "onPageFinished - ${url}")
                        super.onPageFinished(view, url)
                        // The site showed its login page
                        if (view.title.toString() == "Вход") {
                            Log.i("PROFSALON1_NEW", "title - ${view.title}")
                            startLoginActivity()
                        }
                    }
                }
            } else {
                viewBinding.contentWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        Log.i("PROFSALON1_OLD", "shouldOverrideUrlLoading - ${url}")
                        if (url.toString().contains("login/out")) {
                            startLoginActivity()
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        Log.i("PROFSALON1_OLD", "onPageFinished - ${url}")
                        super.onPageFinished(view, url)
                        // The site showed its login page
                        if (view.title.toString() == "Вход") {
                            Log.i("PROFSALON1_OLD", "title - ${view.title}")
                            startLoginActivity()
                        }
                    }
                }
            }

            // createInstance is needed before CookieSyncManager.sync on pre-21 devices. Removing
            // all cookies before adding the session cookie leaves only PHPSESSID for the host, so
            // cookies from an earlier account are dropped.
            val cookieManager: CookieManager = CookieManager.getInstance()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context)
            }
            cookieManager.setAcceptCookie(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null)
            } else {
                cookieManager.removeAllCookie()
            }
            cookieManager.setCookie("https://webapp.example", "PHPSESSID=${sessionID.toString()}")

            // Persists the cookie before loadUrl, so the first request already carries the
            // session.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush()
            } else {
                CookieSyncManager.getInstance().sync()
            }

            viewBinding.contentWebView.loadUrl(buildPageUrl(notificationPageUri))
        }

    /**
     * Appends the path to the fixed https host, then accepts the result only if it still parses to
     * that scheme and host with no user info. "/widgets" passes. A path starting with "@" turns
     * the host name into user info and fails. A null path becomes "null" glued to the host name,
     * changing the host, so it also fails. The fallback uses redirectWidgetsURI without any check.
     */
    private fun buildPageUrl(pageUri: String?): String {
        val url = "https://webapp.example${pageUri}"
        val parsed = Uri.parse(url)
        return if (parsed.scheme == "https" && parsed.host == "webapp.example" && parsed.userInfo == null) url
        else "https://webapp.example${redirectWidgetsURI}"
    }


    /**
     * activeNetworkInfo is null when there is no default network, which counts as offline.
     */
    private fun checkInternetConnection(): Boolean {
        val connectivityManager = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeInterface = connectivityManager.activeNetworkInfo
        return if (activeInterface != null) {
            activeInterface.isConnected
        } else false
    }

    /**
     * The same message bar as the login screen's. It is anchored on the activity's content view, which exists
     * already while onCreateView runs.
     */
    private fun showSnackBarMessage(errorMessage: String) {
        val snackbar = Snackbar.make(activity!!.findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.blue_button_color))
        snackbar.show()
    }

    /**
     * Set by onShowFileChooser and consumed in onActivityResult.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null value tells the page that no file was chosen.
        if (resultCode == Activity.RESULT_CANCELED) {
            fileChooserCallback?.onReceiveValue(null)
            return
        } else if (resultCode == Activity.RESULT_OK) {
            if (fileChooserCallback == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // parseResult turns the picker's returned intent into the Uri array the WebView
                // expects.
                fileChooserCallback!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            }
            // Cleared after delivery so that a later result is not sent to a callback that was
            // already used.
            fileChooserCallback = null
        }
    }

    /**
     * The push identifiers are read before the preferences are overwritten below. A stored topic
     * is preferred; otherwise the topic name is built from two stored ids, e.g. "a1" and "7" give
     * "a1-7-android".
     */
    private fun startLoginActivity() {
        val installationID = PreferenceManager.getDefaultSharedPreferences(context).getString(INSTALLATION_TAG, emptyTag)
        val eID = PreferenceManager.getDefaultSharedPreferences(context).getString(EID_TAG, emptyTag)
        val topic = PreferenceManager.getDefaultSharedPreferences(context).getString(TOPIC_TAG, emptyTag)

        if (hasValue(topic)) FirebaseMessaging.getInstance().unsubscribeFromTopic(topic!!)
        else if (hasValue(installationID) && hasValue(eID))
            FirebaseMessaging.getInstance().unsubscribeFromTopic(installationID + "-" + eID + "-android")

        // commit writes synchronously, so the authorization screen already sees emptyTag for every
        // key.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(SESSION_ID_TAG, emptyTag)
                .putString(REDIRECT_WIDGETS_TAG, emptyTag)
                .putString(INSTALLATION_TAG, emptyTag)
                .putString(TOPIC_TAG, emptyTag)
                .putString(EID_TAG, emptyTag)
                .commit()
        startActivity(Intent(context, MainAuthorizationActivity::class.java))
        // Finishing the host activity removes this screen from the back stack, so Back from the
        // login screen does not return here.
        activity!!.finish()
    }

    /**
     * Returns true only for a non-null string that differs from the emptyTag marker.
     */
    private fun hasValue(string: String?): Boolean{
        if(string == null){
            return false
        } else{
            return string != emptyTag
        }
    }
}
