/*
 * Binds the ads include, whose root ConstraintLayout is exposed both as the root and as
 * addContainer, and which holds a FrameLayout slot. inflate builds it from R.layout.include_ads,
 * and bind checks for that slot by id, throwing if it is absent.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class IncludeAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addContainer;

  @NonNull
  public final FrameLayout publisherAdView;

  private IncludeAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addContainer, @NonNull FrameLayout publisherAdView) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.publisherAdView = publisherAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdsBinding bind(@NonNull View rootView) {
    // The root itself serves as addContainer instead of being searched for, so addContainer and
    // getRoot() return the same object. A root that is not a ConstraintLayout fails this cast
    // before any lookup.
    ConstraintLayout addContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.publisherAdView;
      FrameLayout publisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdView == null) {
        break missingId;
      }

      // publisherAdView is the only lookup, so the only missing-view message possible names its
      // id.
      return new IncludeAdsBinding((ConstraintLayout) rootView, addContainer, publisherAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
