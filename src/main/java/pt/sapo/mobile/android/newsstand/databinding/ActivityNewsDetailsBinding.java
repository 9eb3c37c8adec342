/*
 * Binds the activity_news_details layout: a root ConstraintLayout, two included sub-layouts
 * wrapped in their own bindings, a CoordinatorLayout and a ViewPager. inflate builds the layout
 * and calls bind. bind finds each child by id in order and throws a NullPointerException naming
 * the first absent id; otherwise it builds the binding. The root is also exposed as container, so
 * container and getRoot return the same object.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import pt.sapo.mobile.android.newsstand.R;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is the binding that IncludeHeaderNewsBinding.bind builds from the view found by
   * R.id.header_container.
   */
  @NonNull
  public final IncludeHeaderNewsBinding headerContainer;

  @NonNull
  public final IncludeAdsBinding includeAddView;

  @NonNull
  public final CoordinatorLayout snackContainer;

  @NonNull
  public final ViewPager vpNewsDetails;

  private ActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull IncludeHeaderNewsBinding headerContainer,
      @NonNull IncludeAdsBinding includeAddView, @NonNull CoordinatorLayout snackContainer,
      @NonNull ViewPager vpNewsDetails) {
    this.rootView = rootView;
    this.container = container;
    this.headerContainer = headerContainer;
    this.includeAddView = includeAddView;
    this.snackContainer = snackContainer;
    this.vpNewsDetails = vpNewsDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root itself, so it is cast before any lookup runs. A root that is not a
      // ConstraintLayout fails here with a ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header_container;
      // The include is found as a plain View and then passed to IncludeHeaderNewsBinding.bind. A
      // null result here is reported as header_container.
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      IncludeHeaderNewsBinding binding_headerContainer = IncludeHeaderNewsBinding.bind(headerContainer);

      id = R.id.includeAddView;
      View includeAddView = ViewBindings.findChildViewById(rootView, id);
      if (includeAddView == null) {
        break missingId;
      }
      // Same two steps as for the header: find the include's view, then let IncludeAdsBinding bind
      // it.
      IncludeAdsBinding binding_includeAddView = IncludeAdsBinding.bind(includeAddView);

      id = R.id.snackContainer;
      CoordinatorLayout snackContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackContainer == null) {
        break missingId;
      }

      id = R.id.vp_news_details;
      ViewPager vpNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsDetails == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice so that both getRoot and the
      // container field return it.
      return new ActivityNewsDetailsBinding((ConstraintLayout) rootView, container,
          binding_headerContainer, binding_includeAddView, snackContainer, vpNewsDetails);
    }
    // Reached only through a break. id names the first absent view among header_container,
    // includeAddView, snackContainer and vp_news_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
