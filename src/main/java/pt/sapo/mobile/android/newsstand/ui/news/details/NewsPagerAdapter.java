/*
 * Pages through a copied list of news items as fragments and logs a "news_details_viewed"
 * analytics event each time a different page becomes primary. The event's source is
 * "thumbnail_click" when the first viewed page is the item opened from the list, and
 * "full_screen_swipe" otherwise. Its other fields come from the shown item, and the category is
 * fixed when the adapter is built. Subclasses supply the page fragments.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;

public abstract class NewsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * A copy of the caller's list, so adding to or removing from that list does not change the
     * page count.
     */
    protected List<NewsEntity> news;
    protected int listPosition;
    /**
     * True until the opened item's page has been logged as a thumbnail click.
     */
    protected boolean fistTime;
    /**
     * Starts at -1, which is no valid page, so the first primary page always logs an event.
     */
    protected int shownPosition = -1;
    protected HashMap<String, String> params;

    NewsPagerAdapter(final FragmentManager fm, final List<NewsEntity> newsList, final int listPosition, final String category) {
        // Only the shown page is resumed, so the page fragments' onResume runs for that page
        // alone.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        news = new ArrayList<>();
        news.addAll(newsList);

        this.listPosition = listPosition;
        this.fistTime = true;

        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put("category", category);
    }

    public void setAnalytics(int position) {

        // For example, opening item 2: the first time page 2 is shown it logs a thumbnail click.
        // Swiping to 3 and back to 2 logs two swipes, because fistTime is already false.
        if (fistTime && position == listPosition) { // if is the first time we open and the position is equals
            params.put("source_event", "thumbnail_click");
            fistTime = false;
        } else {
            params.put("source_event", "full_screen_swipe");
        }

        // The same map is reused for every event, so each call overwrites these keys, and the
        // category stays from the constructor.
        params.put("news_title", news.get(position).getTitle());
        params.put("news_url", news.get(position).getUrl());
        params.put("partner", news.get(position).getProducer().getName());
        params.put("page_type", "article");

        MyAnalytics.getInstance().addEventWithParamsArray("news_details_viewed", params);
    }

    /**
     * The primary item is the page shown. The pager builds its neighbours before they are shown,
     * so the viewed event is sent here, once each time another page is shown.
     */
    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        if (position != shownPosition) {
            shownPosition = position;
            setAnalytics(position);
        }
        super.setPrimaryItem(container, position, object);
    }

    public int getCount() {
        // One page per copied item. A list with no items gives no pages, and no event is logged.
        return news.size();
    }

    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public Object instantiateItem(final ViewGroup container, final int position) {
        return super.instantiateItem(container, position);
    }
}
