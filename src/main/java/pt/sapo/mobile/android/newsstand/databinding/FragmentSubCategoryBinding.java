/*
 * Binds the sub-category layout, which has a header ConstraintLayout, title and definitions text,
 * a close button, a SearchView, a RelativeLayout and a RecyclerView of filters. inflate creates
 * the tree from R.layout.fragment_sub_category and delegates to bind. bind looks up seven children
 * by id in a fixed order and either stores them alongside the root in a new binding or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding reflects the one tree it was built from.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class FragmentSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProximaNovaTextView categoryTitle;

  @NonNull
  public final ProximaNovaTextView definitionsTitle;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final RecyclerView filtersRv;

  /**
   * header is found by id lookup under the root, unlike rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProximaNovaTextView categoryTitle, @NonNull ProximaNovaTextView definitionsTitle,
      @NonNull FloatingActionButton fabClose, @NonNull RecyclerView filtersRv,
      @NonNull ConstraintLayout header, @NonNull RelativeLayout relativeLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.definitionsTitle = definitionsTitle;
    this.fabClose = fabClose;
    this.filtersRv = filtersRv;
    this.header = header;
    this.relativeLayout = relativeLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: each null lookup breaks to the code after
    // it, with id naming the view just searched for.
    missingId: {
      id = R.id.category_title;
      ProximaNovaTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.definitions_title;
      ProximaNovaTextView definitionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (definitionsTitle == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.filters_rv;
      RecyclerView filtersRv = ViewBindings.findChildViewById(rootView, id);
      if (filtersRv == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentSubCategoryBinding((ConstraintLayout) rootView, categoryTitle,
          definitionsTitle, fabClose, filtersRv, header, relativeLayout, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
