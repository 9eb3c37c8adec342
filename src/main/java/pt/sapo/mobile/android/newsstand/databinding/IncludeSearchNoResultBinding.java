/*
 * Binds the search no-result layout, a ConstraintLayout holding an icon and two
 * ProximaNovaTextView children. bind resolves the icon, then casts the root, then resolves the two
 * texts, and constructs the binding only when all are found. The root is kept twice: privately as
 * rootView_, which getRoot returns, and publicly as rootView.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class IncludeSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView noResultIcon;

  /**
   * Same object as rootView_; bind passes the cast root for both, so a public field named rootView
   * exists alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProximaNovaTextView searchNoResultsTerm;

  @NonNull
  public final ProximaNovaTextView searchNoResultsText;

  private IncludeSearchNoResultBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView noResultIcon, @NonNull ConstraintLayout rootView,
      @NonNull ProximaNovaTextView searchNoResultsTerm,
      @NonNull ProximaNovaTextView searchNoResultsText) {
    this.rootView_ = rootView_;
    this.noResultIcon = noResultIcon;
    this.rootView = rootView;
    this.searchNoResultsTerm = searchNoResultsTerm;
    this.searchNoResultsText = searchNoResultsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static IncludeSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When inflate was called without a parent, the returned root is detached from any hierarchy.
    return bind(root);
  }

  @NonNull
  public static IncludeSearchNoResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after no_result_icon is found but before the text views are checked.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.search_no_results_term;
      ProximaNovaTextView searchNoResultsTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultsTerm == null) {
        break missingId;
      }

      id = R.id.search_no_results_text;
      ProximaNovaTextView searchNoResultsText = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultsText == null) {
        break missingId;
      }

      return new IncludeSearchNoResultBinding((ConstraintLayout) rootView, noResultIcon,
          rootViewLayout, searchNoResultsTerm, searchNoResultsText);
    }
    // If only search_no_results_text is absent, id was last set to it before the break, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
