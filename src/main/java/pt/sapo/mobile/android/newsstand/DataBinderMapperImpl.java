/*
 * Resolves Android data-binding objects for the app's layouts. A resource layout id is first
 * turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks
 * the root view's tag string against the one expected for that layout before building the matching
 * binding class. getLayoutId runs the other way, from a tag string to a resource layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. All three tables are static, filled once in static initializers and only read
 * afterwards.
 */
package pt.sapo.mobile.android.newsstand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pt.sapo.mobile.android.newsstand.databinding.ActivityAppWidgetConfigBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivityCoverDetailsBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivityGalleryDetailsBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivityHeadlinesBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivityMainBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivityNewsDetailsBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivityNewspaperHistoryBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivitySearchBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivitySplashScreenBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.ActivitySplashScreenBindingLandImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentCategoriesBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentCoversBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentDefinitionsBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentDefinitionsFormatBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentNewsBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSearchHistoryBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSearchHoldBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSearchViewBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSubCategoryBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.FragmentWalkThroughBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.IncludeAdsBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.IncludeHeaderNewsBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.IncludeLoadMoreBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.IncludeSearchNoResultBindingImpl;
import pt.sapo.mobile.android.newsstand.databinding.NewsDetailsAdapterBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 24 with no gaps, and 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder treats as an unknown
   * layout. A new layout needs a fresh number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a
   * case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAPPWIDGETCONFIG = 1;

  private static final int LAYOUT_ACTIVITYCOVERDETAILS = 2;

  private static final int LAYOUT_ACTIVITYGALLERYDETAILS = 3;

  private static final int LAYOUT_ACTIVITYHEADLINES = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 6;

  private static final int LAYOUT_ACTIVITYNEWSPAPERHISTORY = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 9;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 10;

  private static final int LAYOUT_FRAGMENTCOVERS = 11;

  private static final int LAYOUT_FRAGMENTDEFINITIONS = 12;

  private static final int LAYOUT_FRAGMENTDEFINITIONSFORMAT = 13;

  private static final int LAYOUT_FRAGMENTNEWS = 14;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 15;

  private static final int LAYOUT_FRAGMENTSEARCHHOLD = 16;

  private static final int LAYOUT_FRAGMENTSEARCHVIEW = 17;

  private static final int LAYOUT_FRAGMENTSUBCATEGORY = 18;

  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 19;

  private static final int LAYOUT_INCLUDEADS = 20;

  private static final int LAYOUT_INCLUDEHEADERNEWS = 21;

  private static final int LAYOUT_INCLUDELOADMORE = 22;

  private static final int LAYOUT_INCLUDESEARCHNORESULT = 23;

  private static final int LAYOUT_NEWSDETAILSADAPTER = 24;

  /**
   * Maps R.layout resource ids to the 1 to 24 numbers above, so the switch in getDataBinder can
   * use these constants as its cases; the initial size 24 is one slot per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each resource layout is put here once. The splash screen needs only one entry even though it
    // has two tag variants, since both share R.layout.activity_splash_screen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_widget_config, LAYOUT_ACTIVITYAPPWIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_details, LAYOUT_ACTIVITYCOVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_details, LAYOUT_ACTIVITYGALLERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headlines, LAYOUT_ACTIVITYHEADLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newspaper_history, LAYOUT_ACTIVITYNEWSPAPERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_covers, LAYOUT_FRAGMENTCOVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_definitions, LAYOUT_FRAGMENTDEFINITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_definitions_format, LAYOUT_FRAGMENTDEFINITIONSFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_hold, LAYOUT_FRAGMENTSEARCHHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_view, LAYOUT_FRAGMENTSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_category, LAYOUT_FRAGMENTSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walk_through, LAYOUT_FRAGMENTWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_ads, LAYOUT_INCLUDEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_news, LAYOUT_INCLUDEHEADERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_load_more, LAYOUT_INCLUDELOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_no_result, LAYOUT_INCLUDESEARCHNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_details_adapter, LAYOUT_NEWSDETAILSADAPTER);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag is not one of the strings expected for that layout.
   * Example: R.layout.fragment_news maps to 14, and a view tagged "layout/fragment_news_0" yields
   * a FragmentNewsBindingImpl, while the same layout with the tag "layout-land/fragment_news_0"
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table comes back as 0, the SparseIntArray default, so the
    // test below sends it straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts handled here, so a view of an unknown layout may be
      // untagged without causing an exception.
      final Object tag = view.getTag();
      // A handled layout whose view has no tag fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value in INTERNAL_LAYOUT_ID_LOOKUP has a case below, and each case either returns or
      // throws, so there is no default. A number added to the table without a matching case would
      // fall out of the switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPWIDGETCONFIG: {
          // equals is called on the literal, and String.equals returns false for any tag that is
          // not a String. A non-String tag, or a string that differs in any character, therefore
          // ends in the exception below.
          if ("layout/activity_app_widget_config_0".equals(tag)) {
            return new ActivityAppWidgetConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVERDETAILS: {
          if ("layout/activity_cover_details_0".equals(tag)) {
            return new ActivityCoverDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cover_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYDETAILS: {
          if ("layout/activity_gallery_details_0".equals(tag)) {
            return new ActivityGalleryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADLINES: {
          if ("layout/activity_headlines_0".equals(tag)) {
            return new ActivityHeadlinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_headlines is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAILS: {
          if ("layout/activity_news_details_0".equals(tag)) {
            return new ActivityNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPAPERHISTORY: {
          if ("layout/activity_newspaper_history_0".equals(tag)) {
            return new ActivityNewspaperHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newspaper_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // The splash screen is the only layout here that accepts two tags. The tag picks the
        // binding class, so one layout id can produce either ActivitySplashScreenBindingImpl or
        // ActivitySplashScreenBindingLandImpl.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          // The two literals differ, so the order of the two checks does not change the result.
          // Both checks must stay, or a view with this tag would reach the exception below.
          if ("layout-land/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVERS: {
          if ("layout/fragment_covers_0".equals(tag)) {
            return new FragmentCoversBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_covers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFINITIONS: {
          if ("layout/fragment_definitions_0".equals(tag)) {
            return new FragmentDefinitionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_definitions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFINITIONSFORMAT: {
          if ("layout/fragment_definitions_format_0".equals(tag)) {
            return new FragmentDefinitionsFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_definitions_format is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORY: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHOLD: {
          if ("layout/fragment_search_hold_0".equals(tag)) {
            return new FragmentSearchHoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_hold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHVIEW: {
          if ("layout/fragment_search_view_0".equals(tag)) {
            return new FragmentSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBCATEGORY: {
          if ("layout/fragment_sub_category_0".equals(tag)) {
            return new FragmentSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKTHROUGH: {
          if ("layout/fragment_walk_through_0".equals(tag)) {
            return new FragmentWalkThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADS: {
          if ("layout/include_ads_0".equals(tag)) {
            return new IncludeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADERNEWS: {
          if ("layout/include_header_news_0".equals(tag)) {
            return new IncludeHeaderNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_header_news is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADMORE: {
          if ("layout/include_load_more_0".equals(tag)) {
            return new IncludeLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHNORESULT: {
          if ("layout/include_search_no_result_0".equals(tag)) {
            return new IncludeSearchNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILSADAPTER: {
          if ("layout/news_details_adapter_0".equals(tag)) {
            return new NewsDetailsAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_details_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, or for any number in the table that
    // has no case in the switch.
    return null;
  }

  /**
   * Multi-view variant of getDataBinder. It returns null for a null or empty array, and for a
   * handled layout it only requires the first view to carry a tag, throwing RuntimeException if
   * that view has none. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before views[0] is read, which would fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload, where a result of 0 means the layout is
    // unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to the resource layout id. It returns 0 for a null tag or
   * for a tag not in InnerLayoutIdLookup. Example: both "layout/activity_splash_screen_0" and
   * "layout-land/activity_splash_screen_0" return R.layout.activity_splash_screen.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for a missing tag would
    // throw NullPointerException when it is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 6 have names, and
   * any other id gives null, which SparseArray.get returns for a missing key. Example: 6 gives
   * "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper from the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout table. Because it is a nested static class, its static initializer
   * runs on the first use of sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Gets 25 entries for 24 layouts because the splash screen has both a layout and a layout-land
     * tag. The 25 passed to HashMap is only its initial capacity, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_app_widget_config_0", R.layout.activity_app_widget_config);
      sKeys.put("layout/activity_cover_details_0", R.layout.activity_cover_details);
      sKeys.put("layout/activity_gallery_details_0", R.layout.activity_gallery_details);
      sKeys.put("layout/activity_headlines_0", R.layout.activity_headlines);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_news_details_0", R.layout.activity_news_details);
      sKeys.put("layout/activity_newspaper_history_0", R.layout.activity_newspaper_history);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      // This is a second key for the same layout id. getLayoutId cannot tell the two splash
      // variants apart; only getDataBinder separates them, by the tag.
      sKeys.put("layout-land/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_covers_0", R.layout.fragment_covers);
      sKeys.put("layout/fragment_definitions_0", R.layout.fragment_definitions);
      sKeys.put("layout/fragment_definitions_format_0", R.layout.fragment_definitions_format);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_search_hold_0", R.layout.fragment_search_hold);
      sKeys.put("layout/fragment_search_view_0", R.layout.fragment_search_view);
      sKeys.put("layout/fragment_sub_category_0", R.layout.fragment_sub_category);
      sKeys.put("layout/fragment_walk_through_0", R.layout.fragment_walk_through);
      sKeys.put("layout/include_ads_0", R.layout.include_ads);
      sKeys.put("layout/include_header_news_0", R.layout.include_header_news);
      sKeys.put("layout/include_load_more_0", R.layout.include_load_more);
      sKeys.put("layout/include_search_no_result_0", R.layout.include_search_no_result);
      sKeys.put("layout/news_details_adapter_0", R.layout.news_details_adapter);
    }
  }

  /**
   * Holds the names of the binding variable ids. Like InnerLayoutIdLookup, it is filled on first
   * use of its sKeys, and its keys run from 0 to 6 without gaps.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all", and ids 1 to 6 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "fragment");
      sKeys.put(4, "loadMoreIcon");
      sKeys.put(5, "loadMoreString");
      sKeys.put(6, "viewModel");
    }
  }
}
