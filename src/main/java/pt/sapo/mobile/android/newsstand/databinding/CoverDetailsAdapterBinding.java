/*
 * Binds the cover_details_adapter layout, whose root is a LinearLayout holding a PhotoView. The
 * inflate methods build the tree and then call bind, which checks for the image view and throws
 * when it is absent. container and getRoot refer to the same root object.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import pt.sapo.mobile.android.newsstand.R;

public final class CoverDetailsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PhotoView coverDetailsImage;

  private CoverDetailsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull PhotoView coverDetailsImage) {
    this.rootView = rootView;
    this.container = container;
    this.coverDetailsImage = coverDetailsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below when asked, and it throws if parent is
    // null.
    View root = inflater.inflate(R.layout.cover_details_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverDetailsAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast to LinearLayout. Because this cast runs before any lookup, a
      // root of another type throws ClassCastException before the image check is reached.
      LinearLayout container = (LinearLayout) rootView;

      // This is the only ID looked up, so any break leaves id naming cover_details_image.
      id = R.id.cover_details_image;
      PhotoView coverDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (coverDetailsImage == null) {
        break missingId;
      }

      return new CoverDetailsAdapterBinding((LinearLayout) rootView, container, coverDetailsImage);
    }
    // Reached only when the PhotoView is missing, and it reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
