/*
 * Binds the search-hold layout, which combines a SearchView, three text views, a RecyclerView, a
 * close button, a tab container and the ConstraintLayout helpers Barrier and Guideline. inflate
 * creates the tree from R.layout.fragment_search_hold and passes it to bind. bind resolves nine
 * children in a fixed order and either wraps them with the root in one binding or throws for the
 * first absent id. Callers keep the binding and read its public final fields, while getRoot
 * returns the inflated root.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class FragmentSearchHoldBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, while the child views are public so
   * callers can use them directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SearchView itvSearch;

  @NonNull
  public final ProximaNovaTextView searchCovers;

  @NonNull
  public final ProximaNovaTextView searchHeadlines;

  @NonNull
  public final ProximaNovaTextView searchNews;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final LinearLayout tabsContainer;

  private FragmentSearchHoldBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FloatingActionButton fabClose, @NonNull Guideline guideline,
      @NonNull SearchView itvSearch, @NonNull ProximaNovaTextView searchCovers,
      @NonNull ProximaNovaTextView searchHeadlines, @NonNull ProximaNovaTextView searchNews,
      @NonNull RecyclerView searchRv, @NonNull LinearLayout tabsContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fabClose = fabClose;
    this.guideline = guideline;
    this.itvSearch = itvSearch;
    this.searchCovers = searchCovers;
    this.searchHeadlines = searchHeadlines;
    this.searchNews = searchNews;
    this.searchRv = searchRv;
    this.tabsContainer = tabsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps inflation and attachment apart.
    // Layout params are still derived from parent when it is non-null.
    View root = inflater.inflate(R.layout.fragment_search_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHoldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: barrier, fab_close, guideline, itvSearch, search_covers,
    // search_headlines, search_news, search_rv, tabs_container. The first null result breaks out
    // with id still set to that entry, so if both fab_close and search_rv were absent, only
    // fab_close would be reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.itvSearch;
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

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast assumes the layout
      // root is a ConstraintLayout and throws ClassCastException for any other root type.
      return new FragmentSearchHoldBinding((ConstraintLayout) rootView, barrier, fabClose, guideline,
          itvSearch, searchCovers, searchHeadlines, searchNews, searchRv, tabsContainer);
    }
    // getResourceName turns the numeric id back into its package:id/name form so the exception
    // text is readable, for example ending in id/tabs_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
