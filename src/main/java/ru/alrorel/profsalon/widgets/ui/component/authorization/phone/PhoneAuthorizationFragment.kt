/*
 * Shows a phone sign-in screen whose button, on its first press, adds a "request code again"
 * button and a code input to the layout. onCreate marks the fragment retained, injects the factory
 * and then fetches the view model, and onCreateView inflates the binding and wires the click
 * listener. The listener reads and clears isSendSMSNotActivated, a field it shares with
 * onCreateView, which resets the field for every new view.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization.phone

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import javax.inject.Inject

import ru.alrorel.profsalon.widgets.App
import ru.alrorel.profsalon.widgets.R
import ru.alrorel.profsalon.widgets.databinding.FragmentPhoneAuthorizationBinding

class PhoneAuthorizationFragment : Fragment() {

	lateinit var viewModel : PhoneAuthorizationViewModel

	@Inject
	lateinit var viewModelFactory : ViewModelProvider.Factory

	/**
	 * True until the first button press on the current view. Each new view starts without the
	 * added views, so onCreateView sets it again.
	 */
	var isSendSMSNotActivated = true

	companion object {
		fun newInstance() : PhoneAuthorizationFragment {
			return PhoneAuthorizationFragment()
		}
	}

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		// The instance and its fields survive activity recreation while only the view is rebuilt,
		// which is why the flag must be reset per view.
		retainInstance = true

		(activity!!.application as App).run {
			provideAppComponent().inject(this@PhoneAuthorizationFragment)
		}

		viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhoneAuthorizationViewModel::class.java)
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {

		 val binding : FragmentPhoneAuthorizationBinding = DataBindingUtil.inflate(
			 inflater,
			 R.layout.fragment_phone_authorization,
			 container,
			 false
		 )

		isSendSMSNotActivated = true
		val buttonSendSMSAndEnter = binding.buttonSendSmsAndEnter
		buttonSendSMSAndEnter.setOnClickListener {
			// Add the "request code again" button and the code input only on the first press
			if(isSendSMSNotActivated){
				isSendSMSNotActivated = false

				// Inflating with a null parent makes the inflater ignore the layout_ attributes of
				// the XML root, so addView gives the view LinearLayout's default params.
				val requestAgainSMS = inflater.inflate(R.layout.button_with_no_borders, null, false)
				// getView() returns the root handed back by onCreateView, so it is set by the time
				// a click can arrive.
				val linearLayout = getView()!!.findViewById<LinearLayout>(R.id.linear_layout_request_code_again)
				linearLayout.addView(requestAgainSMS)

				val smsCodeEditText= inflater.inflate(R.layout.view_double_hint_for_include, null, false)
				val linearLayoutTypeCode = getView()!!.findViewById<LinearLayout>(R.id.linear_layout_type_code)
				linearLayoutTypeCode.addView(smsCodeEditText)
			}

		}

		return binding.root
	}
}
