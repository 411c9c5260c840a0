/*
 * The base onCreate first calls injectCurrentActivity, then adds MainAuthorizationFragment unless
 * the fragment manager already holds one.
 */
package ru.alrorel.profsalon.widgets.ui.component.authorization

import android.support.v4.app.Fragment
import ru.alrorel.profsalon.widgets.App
import ru.alrorel.profsalon.widgets.ui.base.AbstractFragmentActivity

class MainAuthorizationActivity : AbstractFragmentActivity() {

    override fun createFragment(): Fragment {
        return MainAuthorizationFragment.newInstance()
    }

    /**
     * Throws ClassCastException if the application is not App.
     */
    override fun injectCurrentActivity() {
        (application as App).provideAppComponent().inject(this)
    }
}
