/*
 * Stops requests when the device is offline, and otherwise adds headers with the app version, OS
 * release and device name to each request. The three values are read once, when the interceptor is
 * created.
 */
package pt.sapo.mobile.android.newsstand.data.remote

import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import pt.sapo.mobile.android.newsstand.BancaApp
import pt.sapo.mobile.android.newsstand.data.remote.exceptions.NoConnectionException
import pt.sapo.mobile.android.newsstand.utils.AppTextUtils
import pt.sapo.mobile.android.newsstand.utils.ConnectivityUtils

class ConnectivityInterceptor : Interceptor {

    private val device = AppTextUtils.getDeviceName()
    private val osVersion = Build.VERSION.RELEASE
    private var appVersion = ""

    init {
        // If the package lookup fails, the error goes to Crashlytics and appVersion stays empty,
        // but the header is still added.
        try {
            appVersion = BancaApp.instance.packageManager
                .getPackageInfo(BancaApp.instance.packageName, 0).versionName

        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throwing before proceed stops the chain, so the request never reaches the cache or the
        // network, and the call fails with NoConnectionException.
        if (!ConnectivityUtils.isOnline(BancaApp.instance)) {
            throw NoConnectionException()
        }

        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("X-App-Version", appVersion)
                .addHeader("X-App-OS-Version", osVersion)
                .addHeader("X-App-Device", device)
                .build()
        )
    }
}
