package pt.sapo.mobile.android.newsstand

/**
 * Implemented by screens; each registers its LiveData observers in setObservers.
 */
interface Screen {
    fun setObservers()
}
