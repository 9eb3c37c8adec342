/*
 * Starts the global Koin container with the application context and the newspaper, news,
 * definitions and ads modules.
 */
package pt.sapo.mobile.android.newsstand.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import pt.sapo.mobile.android.newsstand.ui.ads.adsModule
import pt.sapo.mobile.android.newsstand.ui.definitions.definitionsModule
import pt.sapo.mobile.android.newsstand.ui.news.newsModule
import pt.sapo.mobile.android.newsstand.ui.newspaper.newspaperModule

object KoinInitializer {

    private val appModules: List<Module> = listOf(
        newspaperModule,
        newsModule,
        definitionsModule,
        adsModule
    )

    /**
     * Must run only once per process, before any injection, because GlobalContext.startKoin throws
     * if Koin has already been started.
     */
    fun startKoin(app: Application) {
        GlobalContext.startKoin {
            androidContext(app)
            modules(appModules)
        }
    }
}
