/*
 * Drives a home-screen news widget by redrawing it around a data fetch. requestData stores a
 * loading state in shared preferences, redraws, fetches news on an IO thread, then stores a loaded
 * or error state and redraws again; updateWidget turns that stored state into RemoteViews through
 * setupWidget, which calls back into this provider. onReceive routes broadcasts: an update request
 * refreshes one widget, an item click opens the details screen, and an app update, data migration
 * or reconnect to the network refreshes every placed widget that has a stored config. The loading
 * state is a single preference shared by all widgets of this provider.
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
import android.widget.RemoteViews

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.appwidget.helpers.setupWidget
import pt.sapo.mobile.android.newsstand.data.Constants
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsModel
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsWidgetDetailsActivity

class BancaNewsAppWidgetProvider : WidgetProvider() {
    /**
     * Holds the subscription from the latest requestData call.
     */
    private var dataDisposable: Disposable? = null

    override fun updateWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity?
    ) {
        // Nothing can be drawn without a context and a manager, so the call is skipped.
        if (context == null || appWidgetManager == null) return

        val widgetProviderClass: Class<*> = BancaNewsAppWidgetProvider::class.java
        val widgetServiceClass: Class<*> = BancaNewsAppWidgetService::class.java
        val widgetRemoteServiceAction = ACTION_LIST_NEWS_ITEM_CLICKED
        val section = "News"
        // Read from preferences instead of passed in, so every redraw reflects whatever state
        // requestData stored last.
        val widgetLoadingState: Int = SharedPrefsManager.getNewsAppWidgetLoadingState()

        // The three method references let setupWidget call back into this provider for the header
        // click, dimension changes and pushing the finished views.
        setupWidget(
            context,
            widgetRemoteServiceAction,
            widgetProviderClass,
            widgetServiceClass,
            section,
            getRemoteViews(
                appWidgetManager,
                appWidgetId,
                context,
                R.layout.widget_news_layout,
                R.layout.widget_news_fixed_width_layout
            ),
            appWidgetId,
            widgetConfig,
            options,
            widgetLoadingState,
            appWidgetManager,
            this::setHeaderClick,
            this::updateDimensions,
            this::updateAppWidget
        )
    }

    override fun requestData(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity?
    ) {
        // Loading states: 1 = loading, 0 = content, 2 = error
        SharedPrefsManager.setNewsAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADING)
        // Redraws at once so the widget shows the loading state before the fetch starts.
        updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)

        // Every caller in this class passes a config only after a null check, so the config is
        // present here.
        dataDisposable = NewsRepository.getInstance().getAppWidgetNews(
            appWidgetId,
            widgetConfig!!.namedRequest,
            widgetConfig.namedRequest1,
            widgetConfig.operation,
            Constants.WIDGET_SKIP,
            Constants.WIDGET_PAGE
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                SharedPrefsManager.setNewsAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADED)
                // Success and failure redraw with the same arguments, and only the stored loading
                // state differs between them.
                updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)
            }, { _ ->
                SharedPrefsManager.setNewsAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADING_ERROR)
                // The error itself is dropped, and only the error state is recorded.
                updateWidget(context, appWidgetManager, appWidgetId, options, widgetConfig)
            })
    }

    fun updateAppWidget(appWidgetManager: AppWidgetManager, views: RemoteViews, appWidgetId: Int) {
        // Pushes the new views first, then tells the collection in widget_container to reload its
        // items.
        appWidgetManager.updateAppWidget(appWidgetId, views)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_container)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // Cached news for each removed widget id is dropped along with the widget.
            NewsModel.getInstance().deleteCache(appWidgetId)
        }
        Log.d(TAG, "onDeleted")
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive")
        if (intent.action != null) {
            when (intent.action) {
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> updateAppWidget(context, intent)
                ACTION_LIST_NEWS_ITEM_CLICKED -> {
                    val clickIntent =
                        Intent().setClass(context, NewsWidgetDetailsActivity::class.java)
                    // NEW_TASK is needed to start an activity from a receiver context, and
                    // CLEAR_TASK starts the details screen in a fresh task on every click.
                    clickIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Copies the clicked item's extras from this provider's extra names to the
                    // plain names put on the activity intent.
                    clickIntent.putExtra(
                        "news_object",
                        intent.getSerializableExtra(EXTRA_NEWS)
                    )
                    clickIntent.putExtra(
                        "position",
                        intent.getSerializableExtra(EXTRA_NEWS_POSITION)
                    )
                    clickIntent.putExtra(
                        "APP_WIDGET_ID",
                        intent.getSerializableExtra(EXTRA_NEWS_APP_WIDGET_ID)
                    )
                    context.startActivity(clickIntent)
                }
                // After an app update or a data migration, every placed widget is refreshed.
                Intent.ACTION_MY_PACKAGE_REPLACED, "pt.sapo.mobile.android.newsstand_ACTION_DATA_MIGRATED" -> updateAllWidgets(context)
                // Only a change to CONNECTED triggers a refresh, so other network states are
                // ignored.
                ConnectivityManager.CONNECTIVITY_ACTION -> try {
                    val extras = intent.extras
                    if (extras != null) {
                        val netInfo = extras.getParcelable<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
                        if (netInfo != null && netInfo.state == NetworkInfo.State.CONNECTED) {
                            updateAllWidgets(context)
                        }
                    }
                } catch (e: Exception) {
                    // Failures are reported and logged but not rethrown, so the broadcast still
                    // reaches the base class below.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.d(TAG, if (e.message != null) e.message!! else "error updating from network state change")
                }
            }
        }
        // Runs for every action, including those handled above.
        super.onReceive(context, intent)
    }

    private fun updateAppWidget(context: Context, intent: Intent) {
        // A missing id becomes INVALID_APPWIDGET_ID, and only an id with a stored config leads to
        // a refresh.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val appWidgetManager = AppWidgetManager.getInstance(context)

        val widgetConfig = getWidgetConfig(appWidgetId)
        widgetConfig?.let {
            requestData(context, appWidgetManager, appWidgetId, null, it)
        }
    }

    private fun updateAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Lists only instances of this provider class, so other widget types are left alone.
        val widgets = appWidgetManager.getAppWidgetIds(ComponentName(context, BancaNewsAppWidgetProvider::class.java))
        for (widgetId in widgets) {
            val widgetConfig = getWidgetConfig(widgetId)
            widgetConfig?.let {
                requestData(context, appWidgetManager, widgetId, null, it)
            }
        }
    }

    companion object {
        private const val TAG = "BancaNewsAppWidgetProvider"
        /**
         * Used both as the click action given to setupWidget for list items and as the onReceive
         * case that opens the details screen.
         */
        const val ACTION_LIST_NEWS_ITEM_CLICKED = "pt.sapo.mobile.android.newsstand_ACTION_NEWS_ITEM_CLICKED"
        const val EXTRA_NEWS = "pt.sapo.mobile.android.newsstandEXTRA_NEWS"
        const val EXTRA_NEWS_APP_WIDGET_ID = "pt.sapo.mobile.android.newsstandAPP_WIDGET_ID"
        const val EXTRA_NEWS_POSITION = "pt.sapo.mobile.android.newsstandEXTRA_POSITION"
    }
}
