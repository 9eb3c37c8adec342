/*
 * Looks up the views of the activity_main layout once and keeps typed references to them. inflate
 * creates the layout and passes its root to bind. bind finds each child by id and builds the
 * binding only when every one is present; if one is missing, it throws a NullPointerException that
 * names that id. The root view also serves as mainLayout and is what getRoot returns, and the ad
 * include gets its own IncludeAdsBinding.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

/**
 * Binding for activity_main. mainLayout is the root itself.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Cast from the View passed to bind, so a layout root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activatedSwitch;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final FloatingActionButton fabFavEdit;

  @NonNull
  public final FloatingActionButton fabFilters;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding rather than a view, so the include's children are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeAdsBinding includeAddView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProximaNovaTextView switchTextViewCovers;

  @NonNull
  public final ProximaNovaTextView switchTextViewNews;

  /**
   * Private, so every instance comes from bind, and only after all of its lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activatedSwitch, @NonNull FrameLayout adBannerContainer,
      @NonNull ConstraintLayout bottomBarContainer, @NonNull FloatingActionButton fabFavEdit,
      @NonNull FloatingActionButton fabFilters, @NonNull FrameLayout fragmentContainer,
      @NonNull IncludeAdsBinding includeAddView, @NonNull ConstraintLayout mainLayout,
      @NonNull ProximaNovaTextView switchTextViewCovers,
      @NonNull ProximaNovaTextView switchTextViewNews) {
    this.rootView = rootView;
    this.activatedSwitch = activatedSwitch;
    this.adBannerContainer = adBannerContainer;
    this.bottomBarContainer = bottomBarContainer;
    this.fabFavEdit = fabFavEdit;
    this.fabFilters = fabFilters;
    this.fragmentContainer = fragmentContainer;
    this.includeAddView = includeAddView;
    this.mainLayout = mainLayout;
    this.switchTextViewCovers = switchTextViewCovers;
    this.switchTextViewNews = switchTextViewNews;
  }

  /**
   * Narrows the return type of the ViewBinding interface to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and then adds the view itself.
    // LayoutInflater returns the parent when attaching, so this order keeps root as the layout's
    // own view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent is nullable, but passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // A labelled block: each failed lookup breaks out to the error path below, and only a run
    // where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.activated_switch;
      // findChildViewById searches only the root's children and their descendants, never the root
      // itself.
      LinearLayout activatedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activatedSwitch == null) {
        break missingId;
      }

      id = R.id.ad_banner_container;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.fab_fav_edit;
      FloatingActionButton fabFavEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabFavEdit == null) {
        break missingId;
      }

      id = R.id.fab_filters;
      FloatingActionButton fabFilters = ViewBindings.findChildViewById(rootView, id);
      if (fabFilters == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The include is found as a plain View under its id and wrapped by its own binding.
      id = R.id.includeAddView;
      View includeAddView = ViewBindings.findChildViewById(rootView, id);
      if (includeAddView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it happens even when a later view turns out to be
      // missing.
      IncludeAdsBinding binding_includeAddView = IncludeAdsBinding.bind(includeAddView);

      // The root is not searched by findChildViewById, so mainLayout is taken by casting rootView
      // instead of by looking up its id.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.switch_textView_covers;
      ProximaNovaTextView switchTextViewCovers = ViewBindings.findChildViewById(rootView, id);
      if (switchTextViewCovers == null) {
        break missingId;
      }

      id = R.id.switch_textView_news;
      ProximaNovaTextView switchTextViewNews = ViewBindings.findChildViewById(rootView, id);
      if (switchTextViewNews == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The two FrameLayouts, the two
      // FloatingActionButtons and the two ProximaNovaTextViews share types, so swapping a pair
      // would still compile.
      return new ActivityMainBinding((ConstraintLayout) rootView, activatedSwitch,
          adBannerContainer, bottomBarContainer, fabFavEdit, fabFilters, fragmentContainer,
          binding_includeAddView, mainLayout, switchTextViewCovers, switchTextViewNews);
    }
    // getResourceName turns the numeric id into its name, in the form package:id/name, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
