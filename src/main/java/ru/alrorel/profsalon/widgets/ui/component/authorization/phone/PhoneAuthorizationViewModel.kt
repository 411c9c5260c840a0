/*
 * An injectable view model, created through the injected factory, whose one method writes a fixed
 * info line to the log.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization.phone

import android.arch.lifecycle.ViewModel
import android.util.Log

import javax.inject.Inject

class PhoneAuthorizationViewModel
@Inject constructor()
	: ViewModel()
{
	fun checkThatWorking() {
		Log.i("WORKS", "PhoneAuthorizationViewModel")
	}
}
