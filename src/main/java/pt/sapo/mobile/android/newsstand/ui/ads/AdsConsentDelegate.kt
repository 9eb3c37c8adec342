/*
 * Runs the consent flow before ads start. It refreshes the consent information, then loads a
 * consent form when one is available and shows it only when consent is required. Every path,
 * including both error callbacks, ends by calling initAds. Consent state lives in the
 * ConsentInformation obtained at construction.
 */
package pt.sapo.mobile.android.newsstand.ui.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity

class AdsConsentDelegate(val context: Context) {

    private var consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun checkConsent(activity: Activity, resetConsent: Boolean, initAds: (() -> Unit)? = null) {

        val params = ConsentRequestParameters
            .Builder()
            .build()

        // Resetting clears the stored consent, so the update below treats the user as not yet
        // asked.
        if (resetConsent) {
            consentInformation.reset()
        }
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                if (consentInformation.isConsentFormAvailable) {
                    loadForm(activity, initAds = initAds)
                } else {
                    initAds?.invoke()
                }
            },
            { formError ->
                Log.d(MainActivity.TAG, "Consent error: ${formError.message}")
                initAds?.invoke()
            }
        )
    }

    private fun loadForm(activity: Activity, initAds: (() -> Unit)? = null) {
        UserMessagingPlatform.loadConsentForm(
            context,
            { consentForm ->
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    // initAds runs when the form is dismissed whether or not formError is set, so
                    // ads still start if showing the form fails.
                    consentForm.show(activity) { formError -> initAds?.invoke() }

                } else {
                    initAds?.invoke()
                }
            },
            { formError ->
                Log.d(MainActivity.TAG, "Consent form error: ${formError.message}")
                initAds?.invoke()
            }
        )
    }
}
