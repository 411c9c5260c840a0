/*
 * Builds the Dagger dependency graph once at process start and keeps it in a static field, so
 * activities and fragments can fetch it for injection.
 */
package ru.alrorel.profsalon.widgets

import android.util.Log
import android.support.multidex.MultiDexApplication
import ru.alrorel.profsalon.widgets.modules.AppModule

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // This must run before any screen injects; reading the lateinit field earlier throws.
        appComponent = createAppComponent()
        Log.i("APP_INIT", "Application was initialized")

    }

    private fun createAppComponent(): AppComponent {
        return DaggerAppComponent
                .builder().appModule(AppModule(this))
                .build()
    }

    companion object {
        @JvmStatic
        lateinit var appComponent: AppComponent
    }

    fun provideAppComponent() = appComponent
}
