/*
 * Declares a Koin module with no definitions, so it registers nothing.
 */
package pt.sapo.mobile.android.newsstand.ui.definitions

import org.koin.dsl.module

val definitionsModule = module {
}
