/*
 * Declares the app-wide Dagger component, assembled from AppModule and ViewModelModule and marked
 * @Singleton, so singleton-scoped bindings are shared for the component's lifetime. Each inject
 * method fills the @Inject members of one screen class, and is called once the App has created the
 * component.
 */
package ru.alrorel.profsalon.widgets

import dagger.Component
import javax.inject.Singleton
import ru.alrorel.profsalon.widgets.modules.AppModule
import ru.alrorel.profsalon.widgets.modules.ViewModelModule
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationActivity
import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationFragment
import ru.alrorel.profsalon.widgets.ui.component.authorization.email.EmailAuthorizationFragment
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationFragment
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewFragment

@Singleton
@Component(modules = [AppModule::class, ViewModelModule::class])
interface AppComponent {

    /**
     * Injection follows the declared parameter type, so each new screen needing injection needs
     * its own overload here.
     */
    fun inject(mainAuthorizationActivity: MainAuthorizationActivity)
    fun inject(mainAuthorizationFragment: MainAuthorizationFragment)
    fun inject(emailAuthorizationFragment: EmailAuthorizationFragment)
    fun inject(phoneAuthorizationFragment: PhoneAuthorizationFragment)
    fun inject(mainWebViewActivity: WebViewActivity)
    fun inject(mainWebViewFragment: WebViewFragment)

}
