/*
 * Base screen for configuring one home-screen widget. It reads the widget id from the launching
 * intent and closes when the id is missing, sets up a vertical category list, and mirrors the view
 * model's loading flag onto a progress overlay. Subclasses must set viewModel before this onCreate
 * runs, because setObservers reads it at the end of onCreate. The chosen settings are saved under
 * the widget id, and the close action reports a cancelled result.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pt.sapo.mobile.android.newsstand.Screen
import pt.sapo.mobile.android.newsstand.data.repositories.WidgetRepository
import pt.sapo.mobile.android.newsstand.databinding.ActivityAppWidgetConfigBinding

abstract class AppWidgetConfigActivity : AppCompatActivity(), Screen {

    protected lateinit var viewModel: AppWidgetConfigViewModel
    /**
     * Stays 0, which is AppWidgetManager.INVALID_APPWIDGET_ID, when the intent carries no extras.
     */
    protected var appWidgetId = 0
    protected lateinit var activityBinding: ActivityAppWidgetConfigBinding

    /**
     * All values are stored as given, nulls included, under the widget id read in onCreate.
     */
    protected fun saveConfig(
        category: String?,
        title: String?,
        namedRequest: String?,
        namedRequest1: String?,
        operation: String?,
        section: String?
    ) {
        WidgetRepository.getInstance()
            .insertWidgetConfig(appWidgetId, section, category, title, namedRequest, namedRequest1, operation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityAppWidgetConfigBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // finish() does not end onCreate, so the list and the observers are still set up
            // before the activity closes.
            finish()
        }
        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        activityBinding.categoriesRv.layoutManager = linearLayoutManager
        setObservers()
    }


    fun onCloseClicked(view: View?) {
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // A cancelled result tells the widget host that configuration did not finish, so the
        // widget is not added.
        setResult(RESULT_CANCELED, resultValue)
        finish()
    }

    override fun setObservers() {
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                activityBinding.progress.root.visibility = View.VISIBLE
            } else {
                activityBinding.progress.root.visibility = View.GONE
            }
        }
    }
}
