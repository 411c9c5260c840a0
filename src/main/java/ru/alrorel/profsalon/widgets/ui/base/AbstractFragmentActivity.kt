package ru.alrorel.profsalon.widgets.ui.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import ru.alrorel.profsalon.widgets.utils.askNotificationPermission

/**
 * An activity that shows one fragment, made by createFragment(), over its whole content area.
 */
abstract class AbstractFragmentActivity : AppCompatActivity() {

    companion object {
        const val FRAGMENT_TAG = "ru.alrorel.profsalon.widgets.FRAGMENT_TAG"
        const val NOTIFICATION_PERMISSION_CODE = 1
    }

    abstract fun createFragment(): Fragment

    abstract fun injectCurrentActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectCurrentActivity()

        // A re-created activity gets its fragment back from the fragment manager.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, createFragment(), FRAGMENT_TAG)
                    .commit()
        }

        askNotificationPermission(NOTIFICATION_PERMISSION_CODE)
    }
}
