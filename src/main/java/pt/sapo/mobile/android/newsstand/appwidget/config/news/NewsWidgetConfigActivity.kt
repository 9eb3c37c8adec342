/*
 * Lets the user pick a news category for a newly placed home-screen widget, then builds and pushes
 * that widget's first layout. The categories LiveData from the view model fills the list adapter,
 * and a tap on a category saves the choice, wires the header, refresh and list intents onto
 * RemoteViews, and starts a background fetch of the widget's news. When that fetch ends, with
 * success or failure, updateAppWidget records the loading state, pushes the views, returns
 * RESULT_OK and closes the activity. dataDisposable is shared by the click handler,
 * updateAppWidget and onDestroy, so only one fetch is live at a time.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config.news

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewsAppWidgetProvider
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewsAppWidgetService
import pt.sapo.mobile.android.newsstand.appwidget.config.AppWidgetConfigActivity
import pt.sapo.mobile.android.newsstand.appwidget.helpers.createPendingIntentForItemClick
import pt.sapo.mobile.android.newsstand.appwidget.helpers.createPendingIntentForRefreshClick
import pt.sapo.mobile.android.newsstand.appwidget.helpers.getFlags
import pt.sapo.mobile.android.newsstand.data.Constants
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity

class NewsWidgetConfigActivity : AppWidgetConfigActivity(), NewsWidgetCategoriesAdapter.OnAdapterItemClicked {

    private var adapter: NewsWidgetCategoriesAdapter? = null
    private var dataDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the field already holds this view model while the base
        // onCreate runs.
        viewModel = ViewModelProviders.of(this).get(NewsWidgetConfigViewModel::class.java)
        super.onCreate(savedInstanceState)
        // The cast holds only because the line above stored a NewsWidgetConfigViewModel in the
        // inherited field.
        val viewModel = viewModel as NewsWidgetConfigViewModel
        viewModel.initConfiguration()
        val newsCategories = viewModel.newsCategories
        newsCategories.observe(this, Observer { categories -> setAdapterItems(categories) })
    }

    override fun onDestroy() {
        // Cancels a fetch still in flight, so updateAppWidget cannot run on a destroyed activity.
        dataDisposable?.dispose()
        super.onDestroy()
    }

    private fun setAdapterItems(categories: List<NewsCategoryEntity>) {
        // The first emission creates and attaches the adapter; later emissions reuse it and only
        // replace its items.
        if (adapter == null) {
            adapter = NewsWidgetCategoriesAdapter(categories, this)
            activityBinding.categoriesRv.adapter = adapter
        } else {
            adapter?.setItems(categories)
        }
    }

    /**
     * Called by the adapter with the tapped category's request parameters; these drive both the
     * saved config and the news fetch.
     */
    override fun adapterItemClicked(categoryTitle: String, namedRequest: String, namedRequestHistory: String,
                                    operation: String, section: String) {
        val appWidgetManager = AppWidgetManager.getInstance(this@NewsWidgetConfigActivity)

        // Saved before the fetch starts, so it does not depend on whether loading succeeds.
        saveConfig(categoryTitle, categoryTitle, namedRequest, namedRequestHistory, operation, section)

        val intent = Intent(this@NewsWidgetConfigActivity, MainActivity::class.java)
        intent.putExtra("category", categoryTitle)
        intent.putExtra("section", section)
        // Using appWidgetId as the request code keeps each widget's header PendingIntent separate;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id.
        val pendingIntent = PendingIntent.getActivity(this@NewsWidgetConfigActivity, appWidgetId,
                intent, getFlags(PendingIntent.FLAG_UPDATE_CURRENT))
        val refreshPendingIntent = createPendingIntentForRefreshClick(this,
                BancaNewsAppWidgetProvider::class.java, this.appWidgetId, getFlags())

        val views = RemoteViews(packageName, R.layout.widget_news_layout)
        views.setOnClickPendingIntent(R.id.header, pendingIntent)
        views.setOnClickPendingIntent(R.id.widget_refresh, refreshPendingIntent)
        // The list and its item clicks, as the provider's setupWidget sets them.
        views.setRemoteAdapter(R.id.widget_container, Intent(this, BancaNewsAppWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The intent's own URI becomes its data, so intents for different widget ids are no
            // longer equal under Intent.filterEquals and each widget gets its own list adapter.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        })
        views.setPendingIntentTemplate(R.id.widget_container, createPendingIntentForItemClick(this,
                BancaNewsAppWidgetProvider.ACTION_LIST_NEWS_ITEM_CLICKED, BancaNewsAppWidgetProvider::class.java, getFlags()))
        views.setCharSequence(R.id.widget_category, "setText", categoryTitle)

        // A second tap before the first fetch ends cancels the earlier one, so only the latest
        // choice updates the widget.
        dataDisposable?.dispose()
        // The work runs on the io scheduler and the result comes back on the main thread, where
        // updateAppWidget can touch the views and finish the activity.
        val observable = NewsRepository.getInstance().getAppWidgetNews(appWidgetId,
                namedRequest, namedRequestHistory, operation, Constants.WIDGET_SKIP, Constants.WIDGET_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // An error is handled like a false result, so the activity finishes and returns its result
        // in both cases.
        dataDisposable = observable.subscribe(
                { dataWasLoaded -> updateAppWidget(dataWasLoaded, appWidgetManager, views) },
                { updateAppWidget(false, appWidgetManager, views) })
    }

    private fun updateAppWidget(dataWasLoaded: Boolean, appWidgetManager: AppWidgetManager, views: RemoteViews) {
        // Loading state: 0 when the data was loaded, 2 when loading failed
        if (dataWasLoaded) {
            // On failure these two visibilities are left as the layout defines them.
            views.setViewVisibility(R.id.widget_no_content, View.GONE)
            views.setViewVisibility(R.id.widget_container, View.VISIBLE)
            SharedPrefsManager.setNewsAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADED)
        } else
            SharedPrefsManager.setNewsAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADING_ERROR)

        // The progress view is hidden whatever the outcome.
        views.setViewVisibility(R.id.progress, View.GONE)
        // observeOn posts the callback to the main thread, so subscribe has returned and
        // dataDisposable is assigned before this runs.
        dataDisposable!!.dispose()
        appWidgetManager.updateAppWidget(appWidgetId, views)

        // A widget configuration activity must return RESULT_OK with EXTRA_APPWIDGET_ID, or the
        // launcher does not keep the widget.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }
}
