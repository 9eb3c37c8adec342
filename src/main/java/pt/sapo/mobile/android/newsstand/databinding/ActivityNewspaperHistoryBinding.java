/*
 * Binds the activity_newspaper_history layout: a Barrier and a Guideline, two buttons, a title, a
 * RecyclerView, a SwipeRefreshLayout, a child container, and a nested binding for an included
 * no-content layout. Both inflate variants end in bind. bind checks nine ids in order and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root to
 * ConstraintLayout and builds the binding. The fields are final, so the binding stays tied to the
 * views it was built from.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class ActivityNewspaperHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are looked up like any other view, so the layout must give them these
   * ids or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final ImageButton btnOpenBrowser;

  /**
   * container is a child found by R.id.container and is a different object from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProximaNovaTextView newspaperTitle;

  /**
   * This binding is created in bind, right after the view with R.id.no_content is found.
   */
  @NonNull
  public final IncludeNoContentBinding noContent;

  @NonNull
  public final RecyclerView rvHistoric;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityNewspaperHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FloatingActionButton btnBack,
      @NonNull ImageButton btnOpenBrowser, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ProximaNovaTextView newspaperTitle,
      @NonNull IncludeNoContentBinding noContent, @NonNull RecyclerView rvHistoric,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.btnOpenBrowser = btnOpenBrowser;
    this.container = container;
    this.guideline = guideline;
    this.newspaperTitle = newspaperTitle;
    this.noContent = noContent;
    this.rvHistoric = rvHistoric;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewspaperHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewspaperHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. The explicit addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_newspaper_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewspaperHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a missing barrier is the one reported even if later views are also
      // missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_back;
      FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_open_browser;
      ImageButton btnOpenBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBrowser == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.newspaper_title;
      ProximaNovaTextView newspaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (newspaperTitle == null) {
        break missingId;
      }

      id = R.id.no_content;
      // The include is found as a plain View and then wrapped by IncludeNoContentBinding.bind.
      // That call runs before rv_historic is checked, so an exception it throws surfaces ahead of
      // any later missing id.
      View noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }
      IncludeNoContentBinding binding_noContent = IncludeNoContentBinding.bind(noContent);

      id = R.id.rv_historic;
      RecyclerView rvHistoric = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoric == null) {
        break missingId;
      }

      // swipeContainer is written in camelCase while most ids here use underscores, and
      // R.id.swipeContainer is the exact name looked up.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNewspaperHistoryBinding((ConstraintLayout) rootView, barrier, btnBack,
          btnOpenBrowser, container, guideline, newspaperTitle, binding_noContent, rvHistoric,
          swipeContainer);
    }
    // id holds the value from the lookup that broke out of the block. It is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
