/*
 * Builds a two-panel sign-in screen: an email and password form stacked above a phone and SMS
 * form, inside a vertical column twice the display height, and moves between them by animating the
 * column's translationY. Flings on the container or taps on the arrow call slide, which ignores
 * new requests until the animator listener clears the sliding flag. Button taps check
 * connectivity, then pass the input to the injected view model. The view model answers through
 * three callbacks set in onCreateView: success stores session data and opens the web view,
 * messages show a snackbar, and the form callback adds the SMS code input. onCreate must run
 * before onCreateView, because the callbacks are assigned on the view model it creates.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization

import android.animation.Animator
import android.animation.ObjectAnimator
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.constraint.ConstraintLayout
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.android.synthetic.main.fragment_email_authorization.view.*
import kotlinx.android.synthetic.main.fragment_phone_authorization.view.*
import kotlinx.android.synthetic.main.view_double_hint_for_include.view.*
import kotlin.math.abs
import ru.alrorel.profsalon.widgets.App
import ru.alrorel.profsalon.widgets.R
import ru.alrorel.profsalon.widgets.databinding.FragmentEmailAuthorizationBinding
import ru.alrorel.profsalon.widgets.databinding.FragmentMainAuthorizationBinding
import ru.alrorel.profsalon.widgets.databinding.FragmentPhoneAuthorizationBinding
import ru.alrorel.profsalon.widgets.ui.base.callbacks.BaseNoArgsCallback
import ru.alrorel.profsalon.widgets.ui.base.callbacks.BaseOneActionCallback
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity
import ru.alrorel.profsalon.widgets.utils.EID_TAG
import ru.alrorel.profsalon.widgets.utils.INSTALLATION_TAG
import ru.alrorel.profsalon.widgets.utils.REDIRECT_WIDGETS_TAG
import ru.alrorel.profsalon.widgets.utils.SESSION_ID_TAG
import ru.alrorel.profsalon.widgets.utils.TOPIC_TAG
import ru.alrorel.profsalon.widgets.utils.extensions.dpInt
import ru.alrorel.profsalon.widgets.utils.extensions.Utils
import javax.inject.Inject

class MainAuthorizationFragment : Fragment() {

    /**
     * DOWN means the column sits at translationY 0 with the email form in view; UP means the
     * column is shifted up so the phone form shows.
     */
    enum class Directions{
        UP,
        DOWN
    }

    /**
     * Anchor view for every snackbar; it is set again on each onCreateView.
     */
    private lateinit var rootView: View

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: MainAuthorizationViewModel

    private lateinit var arrowImageView : ImageView

    private lateinit var authorizationFrameLayout : FrameLayout

    private lateinit var linearLayout : LinearLayout

    private lateinit var phoneLoginContent : ConstraintLayout

    private lateinit var sendSmsAndEnterButton: Button

    /**
     * Height in pixels, set in initLayoutView; it sizes the column and both panels.
     */
    private var displayHeight = 0

    /**
     * True from the start of slide until the translation animator ends; while it is true, slide
     * returns at once.
     */
    private var sliding = false
    private var slideValue : Float = 0f

    // Vertical flings switch between the email and the phone forms
    val gestureDetector by lazy { GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // These thresholds are compared against raw MotionEvent pixel coordinates and
        // pixels-per-second velocity.
        private val SWIPE_MIN_DISTANCE = 120
        private val SWIPE_MAX_OFF_PATH = 250
        private val SWIPE_THRESHOLD_VELOCITY = 200

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling that drifts more than 250 px sideways is not handled here.
            if (abs(e1.x - e2.x) > SWIPE_MAX_OFF_PATH)
                return false
            // The finger moving up slides UP. For example, e1.y 900 and e2.y 700 give a distance
            // of 200, which is over 120, so with enough speed the phone form is revealed.
            if (e1.y - e2.y > SWIPE_MIN_DISTANCE && abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                slide(Directions.UP)
                return true
            } else if (e2.y - e1.y > SWIPE_MIN_DISTANCE && abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                slide(Directions.DOWN)
                return true
            }

            return false
        }
    } ) }

    /**
     * The rotations and the column translation share this duration, so the arrow finishes turning
     * when the column stops.
     */
    private val animationDuration = 500L
    /**
     * Turns the arrow half a turn about its own center; fillAfter keeps it turned after the
     * animation ends, so it points the other way while the phone form is shown.
     */
    private val rotateAnimation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        fillAfter = true
        duration = animationDuration
    }

    private val reverseRotateAnimation = RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        fillAfter = true
        duration = animationDuration
    }

    /**
     * Only the end callback does any work: it releases the sliding guard so the next slide can
     * run.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator?) { }

        override fun onAnimationEnd(p0: Animator?) { sliding = false }

        override fun onAnimationCancel(p0: Animator?) { }

        override fun onAnimationStart(p0: Animator?) { }
    }

    /**
     * Applied to each new ObjectAnimator: sets the duration, attaches the listener that clears
     * sliding, and starts the animation.
     */
    private val setupAnimatorBlock: ObjectAnimator.() -> Unit = {
        duration = animationDuration
        addListener(animatorListener)
        start()
    }

    /**
     * Starts at DOWN to match the column's initial translationY of 0.
     */
    private var currentDirection : Directions = Directions.DOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment object and its fields survive configuration changes while its views are
        // rebuilt, which is why initLayoutView resets the direction and the SMS flag.
        retainInstance = true

        (activity!!.application as App).provideAppComponent().inject(this)

        // viewModelFactory must already be injected by the line above, or this access throws.
        viewModel =  ViewModelProviders.of(this, viewModelFactory).get(MainAuthorizationViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<FragmentMainAuthorizationBinding>(inflater, R.layout.fragment_main_authorization, container, false)
        authorizationFrameLayout = binding.authorizationContainer
        // The callbacks are reassigned on every onCreateView, so they always reach the fragment's
        // current views.
        viewModel.successCallback = object : BaseOneActionCallback<MainAuthorizationViewModel.SuccessBundle> {
            override fun performAction(message: MainAuthorizationViewModel.SuccessBundle) {
                performSuccessAction(message.sessionId, message.redirectWidgets, message.installation, message.eId, message.topic)
            }
        }

        viewModel.showMessageCallback = object : BaseOneActionCallback<String> {
            override fun performAction(message: String) {
                showSnackBarMessage(message)
            }
        }

        viewModel.showFormCallback = object : BaseNoArgsCallback {
            override fun onCall() {
                showSMSCodeForm()
            }
        }

        rootView = binding.root
        // Needs authorizationFrameLayout from the binding above, so it runs after that assignment
        // and before the view is returned.
        this.initLayoutView()
        return binding.root
    }

    private fun initLayoutView(){
        // A retained instance gets a new column, which rests at the email form without the SMS
        // code views.
        currentDirection = Directions.DOWN
        isSendSMSNotActivated = true

        //Calc display size
        val displaymetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Below Lollipop, 24 dp is subtracted. For example, heightPixels 1920 at density 3 gives
        // 1920 - 72 = 1848.
        displayHeight = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            displaymetrics.heightPixels
        } else {
            displaymetrics.heightPixels - 24f.dpInt
        }
        //End calc display

        linearLayout = LinearLayout(context!!).apply {
            // Twice the display height so both panels fit in the column; the container shows only
            // part of it at a time.
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, displayHeight * 2)
            orientation = LinearLayout.VERTICAL
        }


        val padding = 24f.dpInt
        val paddingBig = 32f.dpInt

        val emailLoginContent = ConstraintLayout(context).apply {
            // The email panel is displayHeight minus 24 dp, and the phone panel is a further 4 ×
            // 32 dp shorter. With displayHeight 1920 at density 3, that is 1848 and 1464 px.
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, displayHeight - padding)
            setPadding(0, 0, 0, 0)
        }

        phoneLoginContent = ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, displayHeight - padding - paddingBig * 4)
            setPadding(0, 0, 0, 0)
        }

        // Inflated straight into the panels; the binding objects are not kept, and views are
        // reached through synthetic properties.
        DataBindingUtil.inflate<FragmentEmailAuthorizationBinding>(layoutInflater, R.layout.fragment_email_authorization, emailLoginContent, true)

        DataBindingUtil.inflate<FragmentPhoneAuthorizationBinding>(layoutInflater, R.layout.fragment_phone_authorization, phoneLoginContent, true)

        linearLayout.addView(emailLoginContent)
        linearLayout.addView(phoneLoginContent)

        authorizationFrameLayout.addView(linearLayout)
        // Returning true for every event keeps the whole touch stream, including the down event,
        // flowing to the gesture detector so it can recognize flings.
        authorizationFrameLayout.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event); true }

        // The arrow always slides toward the opposite panel.
        emailLoginContent.ivArrow.setOnClickListener {
            when(currentDirection){
                Directions.UP -> slide(Directions.DOWN)
                Directions.DOWN -> slide(Directions.UP)
            }
        }
        // The agreement label is coloured white and the link text blue, and both forms get the
        // same text.
        val rules = "<font color=#FFFFFF>" + resources.getString(R.string.label_agreement) + "</font> <font color=#26B4E3>" + resources.getString(R.string.button_agreement) + "</font>"
        emailLoginContent.text_personal_data_email.text = Html.fromHtml(rules)
        phoneLoginContent.text_personal_data_phone.text = Html.fromHtml(rules)

        // One handler is shared by both agreement texts and opens the policy page through
        // Utils.openNewTabWindow.
        val openRules : (View) -> Unit = {
            Utils.openNewTabWindow("https://app-vendor.example/docs/app_privacy_policy",context!!)
        }

        emailLoginContent.text_personal_data_email.setOnClickListener(openRules)
        phoneLoginContent.text_personal_data_phone.setOnClickListener(openRules)

        // SRC_IN tints the field backgrounds with the white text colour.
        emailLoginContent.edit_text_email.background.setColorFilter(ContextCompat.getColor(context!!,R.color.whiteTextColor), PorterDuff.Mode.SRC_IN)
        emailLoginContent.edit_text_password.background.setColorFilter(ContextCompat.getColor(context!!,R.color.whiteTextColor), PorterDuff.Mode.SRC_IN)

        // Every network action checks connectivity first; when offline it shows a snackbar and the
        // view model is not called.
        emailLoginContent.button_auth_with_email.setOnClickListener {
            if(checkInternetConnection()){
                viewModel.postAuthWithEmail(emailLoginContent.edit_text_email.text.toString(), emailLoginContent.edit_text_password.text.toString())
            } else {
                showSnackBarMessage(getString(R.string.no_internet_message))
            }
        }

        emailLoginContent.button_request_password_restore.setOnClickListener {
            if(checkInternetConnection()){
                viewModel.postRestoreEmailPassword(emailLoginContent.edit_text_email.text.toString())
            } else {
                showSnackBarMessage(getString(R.string.no_internet_message))
            }
        }

        // Kept in fields so slide and showSMSCodeForm can reach them later.
        arrowImageView = emailLoginContent.ivArrow
        sendSmsAndEnterButton = phoneLoginContent.button_send_sms_and_enter

        // The first role of this button is to request an SMS code; showSMSCodeForm replaces this
        // listener.
        sendSmsAndEnterButton.setOnClickListener {
            if(checkInternetConnection()) {
                viewModel.postRequestSMSCode(phoneLoginContent.edit_text_phone_auth.text.toString())
            } else {
                showSnackBarMessage(getString(R.string.no_internet_message))
            }
        }
    }


    /**
     * Does nothing while an animation runs or when already at the target. currentDirection and
     * sliding are updated before the animator starts.
     */
    internal fun slide(direction: Directions) {
        if (sliding) return
        if (currentDirection == direction) return

        // Hides the keyboard before moving, so it does not stay open over the form that slides in.
        hideSoftKeyboard()
        currentDirection = direction
        sliding = true

        when (direction) {

            Directions.UP -> slideUp()
            Directions.DOWN -> slideDown()
        }

    }

    private fun slideUp() {
        val windowHeight = displayHeight
        val translateAnchor  = view!!.findViewById<View>(R.id.translateAnchor)
        // This reduces to minus the anchor's top within its parent. With windowHeight 1848 and an
        // anchor top of 1600: -1848 + 248 = -1600.
        slideValue = - windowHeight.toFloat() + (windowHeight - translateAnchor.top)
        ObjectAnimator.ofFloat(linearLayout, "translationY", slideValue).apply(setupAnimatorBlock)
        arrowImageView.startAnimation(rotateAnimation)
    }

    private fun slideDown() {
        // Returning to 0 brings the email form back into view.
        slideValue = 0f
        ObjectAnimator.ofFloat(linearLayout, "translationY", slideValue).apply(setupAnimatorBlock)
        arrowImageView.startAnimation(reverseRotateAnimation)
    }

    /**
     * Acts only when some view has focus: it clears that focus and hides the keyboard using that
     * view's window token.
     */
    fun hideSoftKeyboard() {
        val currentFocus = activity!!.currentFocus
        if(currentFocus != null){
            currentFocus.clearFocus()
            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * Subscribes to the messaging topic, then stores the session values. commit writes
     * synchronously, so they are saved before WebViewActivity starts. Backslashes are removed from
     * the redirect URI. The host activity is then finished.
     */
    fun performSuccessAction(cookieID: String, redirectWidgetURI: String, installationID: String, eID: String, topic: String){

        FirebaseMessaging.getInstance().subscribeToTopic(topic)

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SESSION_ID_TAG, cookieID)
                .putString(REDIRECT_WIDGETS_TAG, redirectWidgetURI.replace("\\",""))
                .putString(INSTALLATION_TAG, installationID)
                .putString(EID_TAG, eID)
                .putString(TOPIC_TAG, topic)
                .commit()

        startActivity(Intent(context, WebViewActivity::class.java))
        activity!!.finish()
    }

    /**
     * A failure while hiding the keyboard is logged and ignored, so the snackbar still appears.
     */
    fun showSnackBarMessage(errorMessage: String){
        try {
            val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(activity!!.window.decorView.rootView.windowToken, 0)
        } catch (ex: Throwable){
            Log.e("PROFSALON1", "Input hide error", ex)
        }
        val snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(activity!!,R.color.blue_button_color))
        snackbar.show()
    }

    /**
     * This flag stays true until the first SMS request succeeds on the current views.
     * initLayoutView sets it again for new views.
     */
    var isSendSMSNotActivated = true

    /**
     * Runs through the view model's showFormCallback. The first call on the current views adds the
     * resend button and the code field, rewires the main button to sign in with phone and code,
     * and renames it. Later calls only show the prompt and focus the field.
     */
    fun showSMSCodeForm(){
        showSnackBarMessage("Введите ваш СМС код")
        if(isSendSMSNotActivated) {

            isSendSMSNotActivated = false
            val requestAgainSMS = layoutInflater.inflate(R.layout.button_with_no_borders, null, false).apply {
                setOnClickListener {
                    if (checkInternetConnection()) {
                        viewModel.postRequestSMSCode(phoneLoginContent.edit_text_phone_auth.text.toString())
                    } else {
                        showSnackBarMessage(getString(R.string.no_internet_message))
                    }
                }
            }

            phoneLoginContent.linear_layout_request_code_again.addView(requestAgainSMS)
            val smsCodeEditText= layoutInflater.inflate(R.layout.view_double_hint_for_include, null, false)
            phoneLoginContent.linear_layout_type_code.addView(smsCodeEditText)
            // The new listener reads the code from the field just added, together with the phone
            // number.
            sendSmsAndEnterButton.setOnClickListener {
                if (checkInternetConnection()) {
                    viewModel.postAuthWithSMSCode(phoneLoginContent.edit_text_phone_auth.text.toString(), smsCodeEditText.edit_text_sms_code.text.toString())
                } else {
                    showSnackBarMessage(getString(R.string.no_internet_message))
                }
            }
            sendSmsAndEnterButton.text = getString(R.string.enter_button_title)
        }
        // Looked up after the code view was added, so the field is found inside phoneLoginContent.
        phoneLoginContent.edit_text_sms_code.requestFocus()
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(phoneLoginContent.edit_text_sms_code, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun checkInternetConnection(): Boolean {
        val cm = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network.
        return cm.activeNetworkInfo?.isConnected ?: false
    }

    override fun onDestroy() {
        // Because the instance is retained, this runs only on final destruction and not on
        // rotation.
        viewModel.unsubscribe()
        super.onDestroy()
    }

    companion object {

        fun newInstance(): MainAuthorizationFragment {
            return MainAuthorizationFragment()
        }
    }
}
