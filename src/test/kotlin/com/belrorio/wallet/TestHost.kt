package com.belrorio.wallet

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part in tests: starts a service the way the platform would and hands its binder to
 * whoever binds it.
 */
object TestHost {
    fun <S : Service> bindService(serviceClass: Class<S>): S {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(serviceClass).create().get()
        val binder = service.onBind(Intent(app, serviceClass))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, serviceClass), ComponentName(app, serviceClass), binder
        )
        return service
    }
}
