/*
 * Builds and pushes the RemoteViews for a list-style home screen widget. It wires the header tap,
 * the list adapter backed by a RemoteViewsService, the item-tap template and the refresh button,
 * then shows or hides views by loading state. Callers pass lambdas that build the header intent,
 * resize the views and push the final update, which is always the last step. On Android 12 and
 * later, every PendingIntent built here is made mutable through getFlags.
 */
package pt.sapo.mobile.android.newsstand.appwidget.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.data.local.database.entities.WidgetEntity
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager

const val DEFAULT_FLAG = 0

fun setupWidget(
    context: Context,
    listItemClickAction: String,
    providerCls: Class<*>,
    serviceCls: Class<*>,
    section: String,
    views: RemoteViews,
    appWidgetId: Int,
    widgetConfig: WidgetEntity?,
    options: Bundle?,
    appWidgetLoadingState: Int,
    appWidgetManager: AppWidgetManager,
    setHeaderClick: (Context, WidgetEntity, String?) -> PendingIntent,
    updateDimensions: (Bundle, RemoteViews, Context) -> Unit,
    updateAppWidget: (AppWidgetManager, RemoteViews, Int) -> Unit
) {
    // The header gets a tap action only when a widget config exists. With a null config, the
    // category text below is also set to null.
    widgetConfig?.apply {
        val intent = setHeaderClick(context, this, section)
        views.setOnClickPendingIntent(R.id.header, intent)
    }

    val clickIntentTemplate = Intent(context, serviceCls).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Intent equality ignores extras, so the widget id extra alone would not tell widgets
        // apart. Storing the intent's own URI form as data makes each widget's adapter intent
        // distinct.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
    }

    // The item template uses request code 0 and carries no per-widget data, so every widget of
    // this provider shares one PendingIntent. Per-row details come from the fill-in intents merged
    // into this template.
    val itemClick = createPendingIntentForItemClick(context, listItemClickAction, providerCls, getFlags())
    val refreshClick = createPendingIntentForRefreshClick(context, providerCls, appWidgetId, getFlags())

    views.apply {
        setOnClickPendingIntent(R.id.widget_refresh, refreshClick)
        setRemoteAdapter(R.id.widget_container, clickIntentTemplate)
        setPendingIntentTemplate(R.id.widget_container, itemClick)
        // Uses reflection on TextView.setText, so a null title clears the text.
        setCharSequence(R.id.widget_category, "setText", widgetConfig?.title)
    }

    options?.apply {
        updateDimensions(options, views, context)
    }

    // 0: content loaded, 1: loading, 2: no content
    when (appWidgetLoadingState) {
        SharedPrefsManager.APPWIDGET_LOADED -> {
            views.apply {
                setViewVisibility(R.id.widget_no_content, View.GONE)
                setViewVisibility(R.id.widget_container, View.VISIBLE)
                setViewVisibility(R.id.progress, View.GONE)
            }
        }
        SharedPrefsManager.APPWIDGET_LOADING_ERROR -> {
            views.apply {
                setViewVisibility(R.id.widget_no_content, View.VISIBLE)
                setViewVisibility(R.id.widget_container, View.GONE)
                setViewVisibility(R.id.progress, View.GONE)
            }
        }
        // Loading shows only the spinner. The list and no-content views keep whatever visibility
        // they had. A state value outside these three changes no visibility.
        SharedPrefsManager.APPWIDGET_LOADING -> {
            views.setViewVisibility(R.id.progress, View.VISIBLE)
        }
    }

    updateAppWidget(appWidgetManager, views, appWidgetId)
}

fun createPendingIntentForItemClick(context: Context, action: String, cls: Class<*>, flags: Int): PendingIntent {
    val itemClick = Intent(context, cls).apply {
        this.action = action
    }
    return PendingIntent.getBroadcast(context, 0, itemClick, flags)
}


/**
 * Sends ACTION_APPWIDGET_UPDATE for this one widget. The URI data keeps each widget's refresh
 * PendingIntent distinct despite the shared request code 0.
 */
fun createPendingIntentForRefreshClick(context: Context, cls: Class<*>, appWidgetId: Int, flags: Int): PendingIntent {
    val refreshClick = Intent(context, cls).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
    }
    return PendingIntent.getBroadcast(context, 0, refreshClick, flags)
}

/**
 * On API 31+ the result is flag OR FLAG_MUTABLE, e.g. the default 0 becomes FLAG_MUTABLE.
 * Mutability lets fill-in intents add their data to the item template. Older versions return flag
 * unchanged.
 */
fun getFlags(flag: Int = DEFAULT_FLAG): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flag.or(PendingIntent.FLAG_MUTABLE)
    } else {
        flag
    }
}
