/*
 * Koin bindings that share one consent delegate and one request delegate but create a new banner
 * delegate for each injection.
 */
package pt.sapo.mobile.android.newsstand.ui.ads

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val adsModule = module {
    single { AdsConsentDelegate(androidContext()) }
    factory { AdsAdaptiveBannerDelegate(androidContext()) }
    single { AdsRequestDelegate(androidContext()) }
}
