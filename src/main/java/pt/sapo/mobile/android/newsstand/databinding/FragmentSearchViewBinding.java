/*
 * Binds the search-results layout: a RecyclerView, a SwipeRefreshLayout and two included
 * sub-layouts, each held as its own binding object rather than as a raw view. inflate builds the
 * tree from R.layout.fragment_search_view and passes it to bind. bind finds each child by id and
 * wraps the two included roots with IncludeSearchNoResultBinding.bind and
 * IncludeLoadMoreBinding.bind. It then builds the binding, or throws for the first id it could not
 * find.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class FragmentSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a nested binding, so callers reach the included layout's views through noResult
   * rather than through a plain View.
   */
  @NonNull
  public final IncludeSearchNoResultBinding noResult;

  @NonNull
  public final IncludeLoadMoreBinding rlProgressBar;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSearchNoResultBinding noResult,
      @NonNull IncludeLoadMoreBinding rlProgressBar, @NonNull RecyclerView rvContainer,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.rlProgressBar = rlProgressBar;
    this.rvContainer = rvContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before rlProgressBar is looked up, so
      // this nested bind runs even if a later lookup fails.
      IncludeSearchNoResultBinding binding_noResult = IncludeSearchNoResultBinding.bind(noResult);

      id = R.id.rlProgressBar;
      View rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }
      IncludeLoadMoreBinding binding_rlProgressBar = IncludeLoadMoreBinding.bind(rlProgressBar);

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentSearchViewBinding((ConstraintLayout) rootView, binding_noResult,
          binding_rlProgressBar, rvContainer, swipeContainer);
    }
    // Every break above leaves id at the failing entry, so the message names that one id. For
    // example, it ends in package:id/swipeContainer when only the swipe container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
