/*
 * Bridges home-screen widget events to per-widget configurations stored through WidgetRepository,
 * leaving data loading and drawing to subclasses. Updates and size changes first look up the
 * stored configuration for each widget id and skip widgets that have none. Updates go to
 * requestData with the current options, while size changes go straight to updateWidget with the
 * new options. Deleting a widget removes its stored configuration. Enabling registers the provider
 * for connectivity broadcasts and disabling unregisters it, with the instance kept in a shared map
 * in between.
 */
package pt.sapo.mobile.android.newsstand.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.google.firebase.crashlytics.FirebaseCrashlytics

import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity
import pt.sapo.mobile.android.newsstand.data.repositories.WidgetRepository
import pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenActivity

abstract class WidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.d(TAG, "onUpdate")

        // Each id is handled on its own, so one widget with no stored configuration does not stop
        // the others from being refreshed.
        for (appWidgetId in appWidgetIds) {
            val configuration = getWidgetConfig(appWidgetId)
            if (configuration != null) {
                val appWidgetOption = appWidgetManager.getAppWidgetOptions(appWidgetId)
                requestData(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    appWidgetOption,
                    configuration
                )
            } else {
                Log.d(
                    TAG,
                    "Error fetching widget configuration from db, appWidgetId: $appWidgetId"
                )
            }
        }
    }

    /**
     * Called from onUpdate with the options currently held by the widget host.
     */
    protected abstract fun requestData(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity?
    )

    /**
     * Called when the widget is resized, with the new options, without going through requestData.
     */
    protected abstract fun updateWidget(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        options: Bundle?,
        widgetConfig: WidgetEntity?
    )

    /**
     * The request code is the entity id, so widgets with different ids get distinct
     * PendingIntents; extras alone do not make two PendingIntents differ. A null category is sent
     * as an empty string.
     */
    protected fun setHeaderClick(context: Context, widgetEntity: WidgetEntity, section: String?): PendingIntent {
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val appIntent = Intent(context, SplashScreenActivity::class.java)
        appIntent.putExtra("category", widgetEntity.category ?: "")
        appIntent.putExtra("section", section)
        return PendingIntent.getActivity(context, widgetEntity.id, appIntent, flag)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log.d(TAG, "onAppWidgetOptionsChanged")
        val configuration = getWidgetConfig(appWidgetId)
        if (configuration != null) {
            updateWidget(
                context,
                appWidgetManager,
                appWidgetId,
                newOptions,
                configuration
            )
        } else {
            Log.d(
                TAG,
                "Error fetching widget configuration from db, appWidgetId: $appWidgetId"
            )
        }
    }

    /**
     * Every deleted id loses its stored configuration, so a later id reuse starts with none.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            deleteWidgetConfigs(appWidgetId)
        }
        Log.d(TAG, "onDeleted")
    }

    private fun deleteWidgetConfigs(appWidgetId: Int) {
        val widgetRepository: WidgetRepository = WidgetRepository.getInstance()
        widgetRepository.deleteWidgetConfig(appWidgetId)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        Log.d(TAG, "onEnabled")

        // Register to listen to network changes
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The application context is used so the registration is not tied to the short-lived
        // context passed to this callback.
        context.applicationContext.registerReceiver(
            this,
            filter
        )
        // Manifest receivers get a new instance per broadcast, so the registered instance is kept
        // here for onDisabled to unregister; each subclass has its own entry.
        networkReceivers[javaClass] = this
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)

        Log.d(TAG, "onEnabled")
        // unregisterReceiver throws if the receiver is not registered. The failure is recorded
        // and otherwise ignored.
        try {
            // The instance saved by onEnabled is removed and unregistered; if there is none, this
            // instance is tried instead, which normally lands in the catch.
            context.applicationContext.unregisterReceiver(networkReceivers.remove(javaClass) ?: this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d(TAG, e.message?: "Error trying to unregister widget network state receiver")
        }
    }

    /**
     * OPTION_APPWIDGET_MIN_WIDTH is in dp, so a 150 dp widget hides the button and a 200 dp widget
     * shows it.
     */
    protected fun updateDimensions(
        options: Bundle,
        views: RemoteViews,
        context: Context
    ) {
        // Hide the refresh button on narrow widgets
        if (options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) < 180) {
            views.setViewVisibility(R.id.widget_refresh, View.GONE)
        } else {
            views.setViewVisibility(R.id.widget_refresh, View.VISIBLE)
        }
    }

    /**
     * Picks the layout from the stored width: 250 dp, or a missing option read as 0, gives
     * layoutId, while 300 dp or more gives fixedLayoutId.
     */
    protected fun getRemoteViews(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        context: Context,
        layoutId: Int,
        fixedLayoutId: Int
    ): RemoteViews {
        val appWidgetOption = appWidgetManager.getAppWidgetOptions(appWidgetId)
        return if (appWidgetOption.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            < 300
        ) {
            RemoteViews(context.packageName, layoutId)
        } else {
            RemoteViews(context.packageName, fixedLayoutId)
        }
    }

    /**
     * The callers treat null as "no stored configuration" and only log it.
     */
    protected fun getWidgetConfig(appWidgetId: Int): WidgetEntity? {
        return WidgetRepository.getInstance().getSynchronousWidgetConfig(appWidgetId)
    }

    companion object {

        const val ACTION_DATA_MIGRATED =
            "pt.sapo.mobile.android.newsstand_ACTION_DATA_MIGRATED"
        private const val TAG = "WidgetProvider"
        /**
         * Lives in the companion object so it outlives the single provider instance that handled
         * onEnabled; it is keyed by the concrete provider class.
         */
        private val networkReceivers = HashMap<Class<*>, BroadcastReceiver>()
    }
}
