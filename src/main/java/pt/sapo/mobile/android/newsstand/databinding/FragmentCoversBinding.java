/*
 * Binds the fragment_covers layout, a ConstraintLayout root with two RecyclerViews, an inner
 * ConstraintLayout, a SwipeRefreshLayout and three included sub-layouts. The inflate methods
 * inflate the layout detached, optionally attach it, and then call bind. bind finds each direct
 * view by ID. For each included layout it finds that layout's root as a plain View and hands it to
 * the matching nested binding's bind, which checks that layout's own children. Any view not found
 * ends the process with an exception naming its ID.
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

public final class FragmentCoversBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesTab;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView newspapers;

  /**
   * This is a nested binding, not a view. Its fields reach into the included no_content layout,
   * and its root is the view found under the no_content ID.
   */
  @NonNull
  public final IncludeNoContentBinding noContent;

  @NonNull
  public final IncludeNoFavoritesBinding noFavorites;

  @NonNull
  public final IncludeLoadMoreBinding rlProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentCoversBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesTab, @NonNull ConstraintLayout container,
      @NonNull RecyclerView newspapers, @NonNull IncludeNoContentBinding noContent,
      @NonNull IncludeNoFavoritesBinding noFavorites,
      @NonNull IncludeLoadMoreBinding rlProgressBar,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.categoriesTab = categoriesTab;
    this.container = container;
    this.newspapers = newspapers;
    this.noContent = noContent;
    this.noFavorites = noFavorites;
    this.rlProgressBar = rlProgressBar;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoversBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the layout comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so on request, and it throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoversBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first top-level ID not found.
    missingId: {
      id = R.id.categories_tab;
      RecyclerView categoriesTab = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTab == null) {
        break missingId;
      }

      // Here container is a child found by its ID, not the root; the root is reached only through
      // getRoot.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.newspapers;
      RecyclerView newspapers = ViewBindings.findChildViewById(rootView, id);
      if (newspapers == null) {
        break missingId;
      }

      id = R.id.no_content;
      // Included layouts are looked up as plain View, because only their contents are typed, and
      // that is done by the nested binding.
      View noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }
      // The nested bind runs its own checks. If a view inside the included layout is missing, it
      // throws with that inner ID, and this method's error path is never reached.
      IncludeNoContentBinding binding_noContent = IncludeNoContentBinding.bind(noContent);

      id = R.id.no_favorites;
      View noFavorites = ViewBindings.findChildViewById(rootView, id);
      if (noFavorites == null) {
        break missingId;
      }
      IncludeNoFavoritesBinding binding_noFavorites = IncludeNoFavoritesBinding.bind(noFavorites);

      id = R.id.rlProgressBar;
      View rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }
      IncludeLoadMoreBinding binding_rlProgressBar = IncludeLoadMoreBinding.bind(rlProgressBar);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup and every nested bind has succeeded, so a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentCoversBinding((ConstraintLayout) rootView, categoriesTab, container,
          newspapers, binding_noContent, binding_noFavorites, binding_rlProgressBar,
          swipeContainer);
    }
    // This runs only for a missing top-level ID. A missing view inside an included layout has
    // already been reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
