package pt.sapo.mobile.android.newsstand.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsPaperModel
import pt.sapo.mobile.android.newsstand.utils.DateUtils

/**
 * Rows of the covers widget's list: the covers cached for that widget id by
 * NewspaperRepository.getAppWidgetNewspaper/getAppWidgetFavorites. A row click fills in the
 * cover, its position and the widget id for BancaNewspapersAppWidgetProvider.
 */
class BancaNewspaperAppWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NewspaperRemoteViewsFactory(
            applicationContext,
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        )

    private class NewspaperRemoteViewsFactory(
        private val context: Context,
        private val appWidgetId: Int
    ) : RemoteViewsFactory {

        private var covers: List<NewspaperEntity> = emptyList()

        override fun onCreate() {}

        // Runs on a binder thread, so the database is read synchronously here.
        override fun onDataSetChanged() {
            covers = NewsPaperModel.getInstance().selectAppWidgetNewspaper(appWidgetId)
        }

        override fun onDestroy() {}

        override fun getCount(): Int = covers.size

        override fun getViewAt(position: Int): RemoteViews {
            val cover = covers[position]
            val views = RemoteViews(context.packageName, R.layout.widget_card_covers)
            views.setTextViewText(R.id.widget_card_title_text, cover.title)
            views.setTextViewText(
                R.id.widget_card_covers_date,
                DateUtils.parseDate(DateUtils.parseStringDate(cover.dateTime))
            )
            cover.image?.let {
                loadWidgetImage(context, it.midResolutionUrl)?.let { bitmap ->
                    views.setImageViewBitmap(R.id.wide_iv_cover, bitmap)
                }
            }

            val fillInIntent = Intent().apply {
                putExtra(BancaNewspapersAppWidgetProvider.EXTRA_NEWSPAPER, cover)
                putExtra(BancaNewspapersAppWidgetProvider.EXTRA_NEWSPAPER_POSITION, position)
                putExtra(BancaNewspapersAppWidgetProvider.EXTRA_NEWSPAPER_APP_WIDGET_ID, appWidgetId)
            }
            views.setOnClickFillInIntent(R.id.widget_cover_container, fillInIntent)
            return views
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = true
    }
}

/**
 * Loads a row image synchronously (factories run off the main thread); null when it fails, so the
 * row keeps its placeholder.
 */
internal fun loadWidgetImage(context: Context, url: String?): Bitmap? =
    try {
        Glide.with(context).asBitmap().load(url).submit(WIDGET_IMAGE_SIZE, WIDGET_IMAGE_SIZE).get()
    } catch (e: Exception) {
        null
    }

private const val WIDGET_IMAGE_SIZE = 300
