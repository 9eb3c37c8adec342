/*
 * Lets the user pick a newspaper category for a home-screen widget, then builds the widget's
 * RemoteViews and pushes them to the AppWidgetManager. Categories come from the view model's
 * LiveData and feed the adapter, whose click callback drives the rest. A click saves the choice
 * and wires the header, refresh button and list. It then loads either covers or favorites from
 * NewspaperRepository. Both load paths set the flags dataWasLoaded, isFavorite and
 * haveFavoriteData before calling updateAppWidget. That method reads those flags, pushes the
 * views, returns RESULT_OK and finishes the activity.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config.newspaper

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
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewspaperAppWidgetService
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewspapersAppWidgetProvider
import pt.sapo.mobile.android.newsstand.appwidget.config.AppWidgetConfigActivity
import pt.sapo.mobile.android.newsstand.appwidget.helpers.createPendingIntentForItemClick
import pt.sapo.mobile.android.newsstand.appwidget.helpers.createPendingIntentForRefreshClick
import pt.sapo.mobile.android.newsstand.appwidget.helpers.getFlags
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity

class NewspaperWidgetConfigActivity : AppWidgetConfigActivity(),
    NewspaperWidgetCategoriesAdapter.OnNewspaperWidgetCategoriesAdapterClicked {

    private var newspaperViewModel: NewspaperWidgetConfigViewModel? = null
    private var adapter: NewspaperWidgetCategoriesAdapter? = null
    private var isFavorite: Boolean = false

    private var dataDisposable: Disposable? = null
    private var dataWasLoaded: Boolean = false
    private var haveFavoriteData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {

        // The view model is assigned before super.onCreate, so it is already set when the base
        // class's onCreate runs.
        viewModel = ViewModelProviders.of(this).get(NewspaperWidgetConfigViewModel::class.java)

        super.onCreate(savedInstanceState)

        // The cast cannot fail because viewModel was just created as a
        // NewspaperWidgetConfigViewModel.
        newspaperViewModel = viewModel as NewspaperWidgetConfigViewModel
        newspaperViewModel?.let {
            it.initConfiguration()
            // Every new category list goes to setAdapterItems, so a list that arrives after a
            // remote fallback replaces the earlier one.
            it.categoriesGroupView.observe(this, Observer { categories ->
                setAdapterItems(categories)
            })
        }

    }

    override fun onDestroy() {
        // Disposing stops a pending load from calling updateAppWidget, and with it finish, after
        // the activity is gone.
        dataDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The first list creates the adapter and attaches it to the RecyclerView, and later lists
     * reuse that adapter through setItems.
     */
    private fun setAdapterItems(categoryGroups: List<CategoryGroup>) {
        if (adapter == null) {
            adapter = NewspaperWidgetCategoriesAdapter(categoryGroups, this)
            activityBinding.categoriesRv.adapter = adapter
        } else {
            adapter?.setItems(categoryGroups)
        }
    }

    override fun adapterItemClicked(
        mainCategoryTitle: String,
        categoryTitle: String,
        namedRequest: String,
        operation: String,
        section: String
    ) {

        val appWidgetManager = AppWidgetManager.getInstance(this)

        // The configuration is stored before any widget update, with null passed for the fourth
        // value.
        saveConfig(mainCategoryTitle, categoryTitle, namedRequest, null, operation, section)

        val mainIntent = Intent(this, MainActivity::class.java).apply {
            putExtra("category", mainCategoryTitle)
            putExtra("section", section)
        }
        // Using appWidgetId as the request code keeps one PendingIntent per widget, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
        val pendingMainIntent =
            PendingIntent.getActivity(this, appWidgetId, mainIntent, getFlags(PendingIntent.FLAG_UPDATE_CURRENT))

        val refreshIntent = createPendingIntentForRefreshClick(
            this,
            BancaNewspapersAppWidgetProvider::class.java,
            appWidgetId,
            getFlags()
        )

        val views = RemoteViews(packageName, R.layout.widget_cover_layout)
        views.setOnClickPendingIntent(R.id.header, pendingMainIntent)
        views.setOnClickPendingIntent(R.id.widget_refresh, refreshIntent)
        // The list and its item clicks, as the provider's setupWidget sets them.
        views.setRemoteAdapter(R.id.widget_container, Intent(this, BancaNewspaperAppWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The intent's own URI is set as its data because Intent equality ignores extras, so
            // without it services for different widget ids would be treated as the same.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        })
        views.setPendingIntentTemplate(R.id.widget_container, createPendingIntentForItemClick(this,
            BancaNewspapersAppWidgetProvider.ACTION_LIST_ITEM_CLICKED, BancaNewspapersAppWidgetProvider::class.java, getFlags()))

        // setText is invoked on the TextView by reflection through RemoteViews.
        views.setCharSequence(R.id.widget_category, "setText", categoryTitle)

        // An earlier load is disposed so that its result cannot update the widget after a second
        // click.
        dataDisposable?.dispose()
        // Only the namedRequest "internal_ref_favorites" takes the favorites path, and every other
        // value loads covers.
        if (namedRequest != "internal_ref_favorites") {
            //COVERS
            getNewspaperFromRemote(appWidgetManager, views, namedRequest, operation)
        } else {
            //FAVORITES
            getFavorites(appWidgetManager, views, namedRequest, operation)
        }

    }

    /**
     * Results come through the flags set by the load callbacks. For example, favorites that load
     * as an empty list give dataWasLoaded true, isFavorite true and haveFavoriteData false, so the
     * no-favorites message shows and the list is hidden.
     */
    private fun updateAppWidget(appWidgetManager: AppWidgetManager, views: RemoteViews) {

        if (dataWasLoaded) {

            views.setViewVisibility(R.id.widget_no_content, View.GONE)

            if (isFavorite && !haveFavoriteData) {
                views.setViewVisibility(R.id.widget_no_favorites, View.VISIBLE)
                views.setViewVisibility(R.id.widget_container, View.GONE)
            } else {
                views.setViewVisibility(R.id.widget_no_favorites, View.GONE)
                views.setViewVisibility(R.id.widget_container, View.VISIBLE)
            }

            SharedPrefsManager.setNewsPaperAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADED)

        } else {
            // On failure no visibility is changed and only the error state is stored, yet the
            // widget is still updated and the result is still RESULT_OK.
            SharedPrefsManager.setNewsPaperAppWidgetLoadingState(SharedPrefsManager.APPWIDGET_LOADING_ERROR)
        }


        // The subscription is finished at this point, so it is disposed before the activity ends.
        dataDisposable?.dispose()

        // Tell the AppWidgetManager to perform an update on the current app widget
        appWidgetManager.updateAppWidget(appWidgetId, views)

        // Tell activity that configuration request was successful
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The widget id is returned with RESULT_OK so that the launcher keeps the new widget.
        setResult(RESULT_OK, resultValue)
        finish()
    }

    private fun getNewspaperFromRemote(
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        namedRequest: String,
        operation: String
    ) {

        // The flag is reset here so that a cover category never shows the no-favorites message.
        isFavorite = false

        val source =
            NewspaperRepository.getInstance().getAppWidgetNewspaper(namedRequest, operation, appWidgetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        dataDisposable = source
            .subscribe({
                // The repository emits a Boolean, and false is handled the same way as an error.
                dataWasLoaded = it
                updateAppWidget(appWidgetManager, views)
            }, {
                dataWasLoaded = false
                updateAppWidget(appWidgetManager, views)
            })
    }


    private fun getFavorites(
        appWidgetManager: AppWidgetManager,
        views: RemoteViews,
        namedRequest: String,
        operation: String
    ) {
        isFavorite = true

        val source =
            NewspaperRepository.getInstance().getAppWidgetFavorites(namedRequest, operation, appWidgetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        dataDisposable = source
            .subscribe({ result ->
                haveFavoriteData = result.isNotEmpty()
                dataWasLoaded = true
                updateAppWidget(appWidgetManager, views)
            }, {
                dataWasLoaded = false
                updateAppWidget(appWidgetManager, views)
            })
    }


}
