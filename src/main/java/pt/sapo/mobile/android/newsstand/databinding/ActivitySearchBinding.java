/*
 * Holds typed references to the views of the activity_search layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by id, one after another, and hands them all to the private constructor, so a binding
 * exists only when every view was found. The first view that is not found ends the lookup with a
 * NullPointerException that names its resource.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

/**
 * Binding for activity_search: the query box, the three category tabs and the fragment container.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SearchView itvSearch;

  @NonNull
  public final ProximaNovaTextView searchCovers;

  @NonNull
  public final ProximaNovaTextView searchHeadlines;

  @NonNull
  public final ProximaNovaTextView searchNews;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull SearchView itvSearch,
      @NonNull ProximaNovaTextView searchCovers, @NonNull ProximaNovaTextView searchHeadlines,
      @NonNull ProximaNovaTextView searchNews) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.itvSearch = itvSearch;
    this.searchCovers = searchCovers;
    this.searchHeadlines = searchHeadlines;
    this.searchNews = searchNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand below. That way
    // root is the layout's own root and not parent, which bind needs before it can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before it searches. A break out of this labeled block
    // therefore leaves id holding the first view that was not found, and the code after the block
    // reports it.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.itv_search;
      SearchView itvSearch = ViewBindings.findChildViewById(rootView, id);
      if (itvSearch == null) {
        break missingId;
      }

      id = R.id.search_covers;
      ProximaNovaTextView searchCovers = ViewBindings.findChildViewById(rootView, id);
      if (searchCovers == null) {
        break missingId;
      }

      id = R.id.search_headlines;
      ProximaNovaTextView searchHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (searchHeadlines == null) {
        break missingId;
      }

      id = R.id.search_news;
      ProximaNovaTextView searchNews = ViewBindings.findChildViewById(rootView, id);
      if (searchNews == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, fragmentContainer, itvSearch,
          searchCovers, searchHeadlines, searchNews);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
