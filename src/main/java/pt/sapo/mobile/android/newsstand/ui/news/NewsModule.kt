/*
 * Declares the Koin module for the news package; it currently registers no definitions.
 */
package pt.sapo.mobile.android.newsstand.ui.news

import org.koin.dsl.module

val newsModule = module {
}
