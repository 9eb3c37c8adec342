/*
 * Koin module for the newspaper screens: both view models are built fresh on each request with one
 * injected dependency, while the two event objects are shared singletons.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper

import org.koin.dsl.module
import pt.sapo.mobile.android.newsstand.eventbus.EditStateEvent
import pt.sapo.mobile.android.newsstand.eventbus.NewspaperTabSelectedEvent
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel
import pt.sapo.mobile.android.newsstand.ui.newspaper.list.NewspaperViewModel

val newspaperModule = module {
    factory { NewspaperViewModel(get()) }

    factory { MainViewModel(get())}

    single { NewspaperTabSelectedEvent() }
    single { EditStateEvent() }

}
