/*
 * Binds the gallery details layout into typed fields: a ConstraintLayout root that doubles as
 * container, a close button, a guideline, an included ads layout and a HackyViewPager. inflate
 * builds the tree and hands it to bind. bind checks each required child by id in order and throws
 * a NullPointerException naming the first one that is absent.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.HackyViewPager;

/**
 * A view binding class for the layout resource R.layout.activity_gallery_details
 */
@SuppressWarnings("all")
public final class ActivityGalleryDetailsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Same object as the root view; bind casts the root instead of looking it up.
 */
@NonNull
public final ConstraintLayout container;

@NonNull
public final FloatingActionButton fabClose;

@NonNull
public final Guideline guideline;

@NonNull
public final IncludeAdsBinding includeAddView;

@NonNull
public final HackyViewPager vpGalleryDetails;

private ActivityGalleryDetailsBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout container, @NonNull FloatingActionButton fabClose,
    @NonNull Guideline guideline, @NonNull IncludeAdsBinding includeAddView,
    @NonNull HackyViewPager vpGalleryDetails) {
  this.rootView = rootView;
  this.container = container;
  this.fabClose = fabClose;
  this.guideline = guideline;
  this.includeAddView = includeAddView;
  this.vpGalleryDetails = vpGalleryDetails;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflate a new instance of this view hierarchy from the given LayoutInflater.
 */
@NonNull
public static ActivityGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflate a new instance of this view hierarchy from the given LayoutInflater. If {@code
 * attachToParent} is {@code true}, the inflated view is attached as a child of {@code parent}.
 */
@NonNull
public static ActivityGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates unattached and adds the view afterwards when asked, so bind receives the layout root;
  // parent may be null only when attachToParent is false.
  View root = inflater.inflate(R.layout.activity_gallery_details, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Bind a view hierarchy to this class.
 */
@NonNull
public static ActivityGalleryDetailsBinding bind(@NonNull View rootView) {
  int id;
  // A break from this labeled block leaves id holding the lookup that failed, and the code after
  // the block turns it into the exception.
  missingId: {
    // Taken directly from the root, so container has no id check and can never be the missing
    // view.
    ConstraintLayout container = (ConstraintLayout) rootView;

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

    id = R.id.includeAddView;
    View includeAddView = ViewBindings.findChildViewById(rootView, id);
    if (includeAddView == null) {
      break missingId;
    }
    // Wraps the include's root so the ads layout is reached through its own binding.
    IncludeAdsBinding binding_includeAddView = IncludeAdsBinding.bind(includeAddView);

    id = R.id.vp_gallery_details;
    HackyViewPager vpGalleryDetails = ViewBindings.findChildViewById(rootView, id);
    if (vpGalleryDetails == null) {
      break missingId;
    }

    // The root is cast again for rootView, so both fields point to one ConstraintLayout.
    return new ActivityGalleryDetailsBinding((ConstraintLayout) rootView, container, fabClose,
        guideline, binding_includeAddView, vpGalleryDetails);
  }
  // Resolves the failed id to its resource name for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
