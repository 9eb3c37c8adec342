/*
 * Pager adapter that creates one PhotoViewFragment per cover from its own copy of the list and
 * logs a "newspaper_cover_viewed" analytics event for each page it creates. One params map is
 * reused across calls. Category and an optional subcategory are fixed at construction, while
 * source_event, newspaper and page_type are overwritten on each getItem. The first creation of the
 * start page counts as thumbnail_click; every other creation counts as full_screen_swipe.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoPagerAdapter;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoViewFragment;

public class NewspaperPhotoPagerAdapter extends PhotoPagerAdapter {

    public static String ANALYTICS_TAG = "newspaper_details";

    /**
     * The covers are copied into this list, so later changes to the caller's list do not change
     * getCount.
     */
    private List<NewspaperEntity> covers = new ArrayList<>();
    private HashMap<String, String> params;
    /**
     * True until the fragment for the start page has been created once.
     */
    private boolean fistTime;

    NewspaperPhotoPagerAdapter(FragmentManager fm, List<NewspaperEntity> covers, int listPosition,
                               String category, String subCategory) {
        super(fm, listPosition);

        this.covers.addAll(covers);
        this.listPosition = listPosition;
        fistTime = true;

        if (params == null) {
            params = new HashMap<>();
        }

        params.put("category", category);

        // subCategory must not be null; for "" the "subcategory" key is never added, so params.get
        // passes null to the fragment.
        if (!subCategory.equals("")) {
            params.put("subcategory", subCategory);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Example with listPosition 3: whatever order the pager creates pages 2, 3 and 4 in, only
        // the first creation of page 3 is tagged thumbnail_click; a later re-creation of page 3
        // counts as a swipe.
        if (fistTime && position == listPosition) {
            params.put("source_event", "thumbnail_click");
            fistTime = false;
        } else {
            params.put("source_event", "full_screen_swipe");
        }

        try {
            // A missing title or out-of-range position logs the newspaper as "".
            params.put("newspaper", covers.get(position).getTitle());
        } catch (Exception e) {
            params.put("newspaper", "");
        }

        params.put("page_type", "newspaper");

        // The event fires when the pager instantiates a page, and that page can be a neighbour
        // built ahead of the visible one.
        MyAnalytics.getInstance().addEventWithParamsArray("newspaper_cover_viewed", params);

        PhotoViewFragment fragment = PhotoViewFragment.newInstance(
                position,
                listPosition,
                covers.get(position).getImage().getMidResolutionUrl(),
                covers.get(position).getImage().getSecureUrl(),
                ANALYTICS_TAG,
                covers.get(position).getTitle(),
                params.get("category"),
                params.get("subcategory"));
        // Stored in the inherited registeredFragments under its position.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return covers.size();
    }
}
