/*
 * Shows an email and password sign-in screen. onCreate injects the factory through the
 * application's component and then asks the provider for a view model, and onCreateView inflates a
 * data-binding layout and tints both input backgrounds. Injection has to come before the
 * ViewModelProviders call, because viewModelFactory is lateinit and reading it earlier throws. The
 * view model is the phone screen's class, obtained through this fragment's own provider scope.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization.email

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import ru.alrorel.profsalon.widgets.App
import ru.alrorel.profsalon.widgets.R
import ru.alrorel.profsalon.widgets.databinding.FragmentEmailAuthorizationBinding
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationViewModel

class EmailAuthorizationFragment : Fragment() {

	lateinit var viewModel : PhoneAuthorizationViewModel

	@Inject
	lateinit var viewModelFactory : ViewModelProvider.Factory

	var isSendSMSNotActivated = true

	companion object {
		fun newInstance() : EmailAuthorizationFragment {
			return EmailAuthorizationFragment()
		}
	}

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)

		(activity!!.application as App).run {
			// The cast requires the hosting application to be App, and activity!! throws if the
			// fragment is not attached yet.
			provideAppComponent().inject(this@EmailAuthorizationFragment)
		}

		// The view model is scoped to this fragment, so it is not shared with the phone fragment
		// even though the class is the same.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhoneAuthorizationViewModel::class.java)
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {

		// attachToParent is false because the fragment manager adds the returned root to container
		// itself.
		val binding : FragmentEmailAuthorizationBinding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_email_authorization,
			container,
			false
		)

		// Tint the input underlines with the accent colour
		// SRC_IN keeps the background's alpha shape and takes its colour from the accent.
		// context is non-null while the view is being created.
		binding.editTextEmail.background.setColorFilter(ContextCompat.getColor(context!!, R.color.colorAccent), PorterDuff.Mode.SRC_IN)

		binding.editTextPassword.background.setColorFilter(ContextCompat.getColor(context!!, R.color.colorAccent), PorterDuff.Mode.SRC_IN)

		return binding.root
	}
}
