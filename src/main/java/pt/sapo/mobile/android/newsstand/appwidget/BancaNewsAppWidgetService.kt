/*
 * Feeds the news home-screen widget's list with one row per cached news item. onGetViewFactory
 * reads the widget id from the binding intent and passes it to a private factory. The host then
 * calls onDataSetChanged to load that widget's items from NewsModel, getCount for how many there
 * are, and getViewAt for each row. getViewAt puts the text, date and image into a RemoteViews and
 * attaches a fill-in intent for clicks. The news list is the factory's only state, and each
 * refresh replaces it whole.
 */
package pt.sapo.mobile.android.newsstand.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsModel
import pt.sapo.mobile.android.newsstand.utils.DateUtils

/**
 * Rows of the news widget's list: the news cached for that widget id by
 * NewsRepository.getAppWidgetNews. A row click fills in the item, its position and the widget id
 * for BancaNewsAppWidgetProvider.
 */
class BancaNewsAppWidgetService : RemoteViewsService() {

    /**
     * An intent without the extra gives INVALID_APPWIDGET_ID, and the factory then queries
     * NewsModel with that value.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NewsRemoteViewsFactory(
            applicationContext,
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        )

    private class NewsRemoteViewsFactory(
        private val context: Context,
        private val appWidgetId: Int
    ) : RemoteViewsFactory {

        // Stays empty until the first onDataSetChanged, so getCount reports 0 before then.
        private var news: List<NewsEntity> = emptyList()

        override fun onCreate() {}

        // Runs on a binder thread, so the database is read synchronously here.
        override fun onDataSetChanged() {
            news = NewsModel.getInstance().selectAppWidgetNews(appWidgetId)
        }

        override fun onDestroy() {}

        override fun getCount(): Int = news.size

        override fun getViewAt(position: Int): RemoteViews {
            val newsItem = news[position]
            val views = RemoteViews(context.packageName, R.layout.widget_card_news)
            views.setTextViewText(R.id.widget_card_news_title, newsItem.title)
            views.setTextViewText(R.id.widget_card_news_lead, newsItem.lead)
            views.setTextViewText(R.id.widget_card_news_feed, newsItem.producer?.name)
            views.setTextViewText(
                R.id.widget_card_news_date,
                DateUtils.parseNewsDate(DateUtils.parseStringDate(newsItem.dateTime))
            )
            // With no photo, or when loadWidgetImage returns null, no bitmap is set and the
            // layout's own image stays.
            newsItem.photo?.let {
                loadWidgetImage(context, it.midResolutionUrl)?.let { bitmap ->
                    views.setImageViewBitmap(R.id.widget_iv_news, bitmap)
                }
            }

            // The framework merges these extras into the list's pending-intent template, so one
            // template serves every row.
            val fillInIntent = Intent().apply {
                putExtra(BancaNewsAppWidgetProvider.EXTRA_NEWS, newsItem)
                putExtra(BancaNewsAppWidgetProvider.EXTRA_NEWS_POSITION, position)
                putExtra(BancaNewsAppWidgetProvider.EXTRA_NEWS_APP_WIDGET_ID, appWidgetId)
            }
            views.setOnClickFillInIntent(R.id.widget_news_container, fillInIntent)
            return views
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        // Ids equal positions, so row 3 always has id 3 whatever item it holds after a refresh.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = true
    }
}
