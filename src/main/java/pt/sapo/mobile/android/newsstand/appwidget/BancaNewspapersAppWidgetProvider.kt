/*
 * Drives a home-screen widget that shows newspaper covers, either from a remote newspaper request
 * or from the user's favorites, as chosen by the widget config's named request. requestData starts
 * an RxJava load on the io scheduler and writes a loading state to shared preferences. Each state
 * change calls updateWidget again, which reads that state back, sets the no-content, no-favorites
 * and container visibility, and passes the RemoteViews to setupWidget. Broadcasts either open the
 * detail activity for a clicked cover or re-request data for one widget or for every widget of
 * this provider. The loading state is one preference value that is not keyed by widget id, so all
 * instances share it.
 */
package pt.sapo.mobile.android.newsstand.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.appwidget.helpers.setupWidget
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsPaperModel
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository
import pt.sapo.mobile.android.newsstand.ui.newspaper.details.NewspaperWidgetDetailsActivity

class BancaNewspapersAppWidgetProvider : WidgetProvider() {

    /**
     * Holds the latest data subscription; each call to getNewspaperFromRemote or getFavorites
     * replaces it.
     */
    private var dataDisposable: Disposable? = null
    /**
     * Set only by the favorites success callback and read by updateFavorites. It stays false until
     * a favorites load succeeds.
     */
    private var haveFavoriteData = false

    override fun updateWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity?
    ) {
        // Nothing can be built or pushed without both, so the call silently does nothing.
        if (context == null || appWidgetManager == null) {
            return
        }
        // Loading state: 0 = loaded, 1 = loading, 2 = failed
        val loadingState = SharedPrefsManager.getNewsPaperAppWidgetLoadingState()
        // Only the loaded state lets updateNewspaper and updateFavorites change visibility. In the
        // loading or error state they leave the views as getRemoteViews and setupWidget produce
        // them.
        val dataWasLoaded = loadingState == SharedPrefsManager.APPWIDGET_LOADED
        val remoteViews = getRemoteViews(
            appWidgetManager,
            appWidgetId,
            context,
            R.layout.widget_cover_layout,
            R.layout.widget_cover_fixed_width_layout
        )
        // With a null config neither visibility update runs, but setupWidget is still called with
        // the null config.
        if (null != widgetConfig) {
            // This string must match the one in requestData, so that the favorites view logic
            // pairs with the favorites data source.
            if (widgetConfig.namedRequest == "internal_ref_favorites") {
                updateFavorites(remoteViews, dataWasLoaded)
            } else {
                updateNewspaper(remoteViews, dataWasLoaded)
            }
        }

        // The loading state and three callbacks are handed over. updateAdapter is passed as a
        // function reference, so setupWidget decides when the views are actually pushed to the
        // manager.
        setupWidget(
            context,
            ACTION_LIST_ITEM_CLICKED,
            BancaNewspapersAppWidgetProvider::class.java,
            BancaNewspaperAppWidgetService::class.java,
            "Covers",
            remoteViews,
            appWidgetId,
            widgetConfig,
            options,
            loadingState,
            appWidgetManager,
            ::setHeaderClick,
            ::updateDimensions,
            ::updateAdapter
        )
    }

    private fun updateNewspaper(views: RemoteViews, dataWasLoaded: Boolean) {
        if (dataWasLoaded) {
            views.setViewVisibility(
                R.id.widget_no_content,
                View.GONE
            )

            views.setViewVisibility(
                R.id.widget_container,
                View.VISIBLE
            )
        }
    }

    private fun updateFavorites(views: RemoteViews, dataWasLoaded: Boolean) {
        if (dataWasLoaded) {
            views.setViewVisibility(
                R.id.widget_no_content,
                View.GONE
            )

            // Example: favorites returned an empty list, so haveFavoriteData is false, the
            // no-favorites message shows and the cover container is hidden.
            if(haveFavoriteData)
            {
                views.setViewVisibility(
                    R.id.widget_no_favorites,
                    View.GONE
                )

                views.setViewVisibility(
                    R.id.widget_container,
                    View.VISIBLE
                )
            }
            else
            {
                views.setViewVisibility(
                    R.id.widget_no_favorites,
                    View.VISIBLE
                )

                views.setViewVisibility(
                    R.id.widget_container,
                    View.GONE
                )
            }
        }
    }

    private fun updateAdapter(
        appWidgetManager: AppWidgetManager?,
        views: RemoteViews,
        appWidgetId: Int
    ){
        Log.d(TAG, "onUpdate - AppWidgetId: $appWidgetId")
        // updateAppWidget pushes the RemoteViews. notifyAppWidgetViewDataChanged then makes the
        // collection in widget_container reload its items. A null manager skips both calls.
        appWidgetManager?.updateAppWidget(appWidgetId, views)
        appWidgetManager?.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_container)
    }

    override fun requestData(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity?
    ) {
        // A null config starts no request and leaves the loading state unchanged.
        widgetConfig?.let {
            when (widgetConfig.namedRequest) {
                "internal_ref_favorites" -> getFavorites(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    options,
                    widgetConfig
                )
                else -> getNewspaperFromRemote(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    options,
                    widgetConfig
                )
            }
        }
    }

    private fun getNewspaperFromRemote(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity
    ) {
        // The loading state is written and the widget redrawn before subscribing, so the widget
        // reflects loading during the fetch. The favorites path skips this step and keeps the
        // previous state until its result arrives.
        SharedPrefsManager.setNewsPaperAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADING)
        updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)
        val observable = NewspaperRepository.getInstance()
            .getAppWidgetNewspaper(
                widgetConfig.namedRequest,
                widgetConfig.operation,
                appWidgetId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // observeOn puts both callbacks on the main thread. Each writes the new state before
        // calling updateWidget, because updateWidget reads the state from preferences rather than
        // taking it as a parameter.
        dataDisposable = observable.subscribe(
            {
                SharedPrefsManager.setNewsPaperAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADED)
                updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)
            },
            {
                SharedPrefsManager.setNewsPaperAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADING_ERROR)
                updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)
            }
        )
    }

    private fun getFavorites(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity
    ) {
        val observable = NewspaperRepository.getInstance()
            .getAppWidgetFavorites(
                widgetConfig.namedRequest,
                widgetConfig.operation,
                appWidgetId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        dataDisposable = observable.subscribe(
            {
                // This must be set before updateWidget, since updateFavorites reads it during that
                // call.
                haveFavoriteData = it.isNotEmpty()
                SharedPrefsManager.setNewsPaperAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADED)
                updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)
            },
            {
                SharedPrefsManager.setNewsPaperAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADING_ERROR)
                updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)
            }
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (id in appWidgetIds) {
            // Drops the cached data of each removed widget id.
            NewsPaperModel.getInstance().deleteCache(id)
        }
        Log.d(TAG, "onDeleted")
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive")
        // A null action skips all custom handling, but super.onReceive still runs.
        if (intent.action != null) {
            when (intent.action) {
                ACTION_LIST_ITEM_CLICKED -> {
                    // The click broadcast's extras are copied into an explicit intent under the
                    // keys the detail activity reads.
                    val i = Intent().setClass(context, NewspaperWidgetDetailsActivity::class.java)

                    // NEW_TASK is required to start an activity from a receiver context.
                    // CLEAR_TASK clears any existing task for it first.
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                    i.putExtra(
                        "newspaper",
                        intent.getSerializableExtra(EXTRA_NEWSPAPER)
                    )
                    i.putExtra(
                        "position",
                        intent.getSerializableExtra(EXTRA_NEWSPAPER_POSITION)
                    )
                    // If the extra is absent, getSerializableExtra returns null and null is
                    // stored.
                    i.putExtra(
                        "APP_WIDGET_ID",
                        intent.getSerializableExtra(EXTRA_NEWSPAPER_APP_WIDGET_ID)
                    )

                    context.startActivity(i)
                }
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> updateWidgetById(context, intent)
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    // Any exception while reading the networkInfo extra is recorded to Crashlytics
                    // and logged, not rethrown.
                    try {
                        val extras = intent.extras
                        if (extras != null) {
                            val info = extras.getParcelable<NetworkInfo>("networkInfo")
                            // Only a CONNECTED state triggers a refresh; disconnects and other
                            // states are ignored.
                            if (info != null && info.state === NetworkInfo.State.CONNECTED) {
                                updateAllWidgets(context)
                            }
                        }
                    } catch(e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Log.d(TAG, e.message ?: "error updating from network state change")
                    }
                }
                // A package update, a favorites change or a data migration each refresh every
                // widget.
                Intent.ACTION_MY_PACKAGE_REPLACED,
                "BancaApp.ACTION_FAVORITES_UPDATED",
                "pt.sapo.mobile.android.newsstand_ACTION_DATA_MIGRATED" -> updateAllWidgets(context)
            }
        }

        super.onReceive(context, intent)
    }

    private fun updateWidgetById(
        context: Context,
        intent: Intent
    ) {
        // A missing extra yields INVALID_APPWIDGET_ID, which is then looked up like any other id.
        val appWidgetId =
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // A widget without a stored config gets no request.
        val widgetConfig = getWidgetConfig(appWidgetId) ?: return
        // No options bundle is available from a broadcast, so null is passed through to
        // setupWidget.
        requestData(context, appWidgetManager, appWidgetId, null, widgetConfig)
    }

    private fun updateAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Lists every widget id bound to this provider class.
        val appWidgets =
            appWidgetManager.getAppWidgetIds(
                ComponentName(context, BancaNewspapersAppWidgetProvider::class.java)
            )

        for (widget in appWidgets) {
            // Widgets without a config are skipped, and the loop continues with the rest.
            val widgetConfig = getWidgetConfig(widget) ?: continue
            requestData(context, appWidgetManager, widget, null, widgetConfig)
        }
    }

    companion object {
        private const val TAG = "BancaNewspapersAppWidgetProvider"
        const val ACTION_LIST_ITEM_CLICKED = "pt.sapo.mobile.android.newsstand_ACTION_ITEM_CLICKED"
        /**
         * These extra keys must match the ones put into the click intents, otherwise onReceive
         * forwards null values to the detail activity.
         */
        const val EXTRA_NEWSPAPER = "pt.sapo.mobile.android.newsstandEXTRA_NEWSPAPER"
        const val EXTRA_NEWSPAPER_POSITION = "pt.sapo.mobile.android.newsstandEXTRA_POSITION"
        const val EXTRA_NEWSPAPER_APP_WIDGET_ID = "pt.sapo.mobile.android.newsstandAPP_WIDGET_ID"
    }
}
