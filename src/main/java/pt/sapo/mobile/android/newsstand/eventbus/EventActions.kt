/*
 * Integer action codes for update events; NO_INDEX is the -1 marker.
 */
package pt.sapo.mobile.android.newsstand.eventbus

const val NO_INDEX = -1
const val UPDATE_SAVED_NEWS_LIST = 1
const val UPDATE_FAVORITES_LIST = 2
const val DELETE_FAVORITES_LIST = 3
const val DELETE_SAVED_NEWS_LIST = 4
