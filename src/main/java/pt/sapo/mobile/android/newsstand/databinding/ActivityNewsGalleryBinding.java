/*
 * Binds the activity_news_gallery layout, exposing a RecyclerView and a nested binding for the
 * included header. inflate builds the layout and calls bind. bind looks up gallery_rv and then
 * header_container, and throws a NullPointerException naming the first one that is missing. The
 * root is cast to ConstraintLayout only after both are found.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class ActivityNewsGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView galleryRv;

  @NonNull
  public final IncludeHeaderNewsBinding headerContainer;

  /**
   * Stores both references; rootView is exposed only through getRoot.
   */
  private ActivityNewsGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView galleryRv, @NonNull IncludeHeaderNewsBinding headerContainer) {
    this.rootView = rootView;
    this.galleryRv = galleryRv;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gallery_rv;
      RecyclerView galleryRv = ViewBindings.findChildViewById(rootView, id);
      if (galleryRv == null) {
        break missingId;
      }

      id = R.id.header_container;
      // header_container is bound in two steps: this lookup checks that the view exists, then
      // IncludeHeaderNewsBinding.bind wraps it.
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      IncludeHeaderNewsBinding binding_headerContainer = IncludeHeaderNewsBinding.bind(headerContainer);

      // Reached only when both lookups returned non-null. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityNewsGalleryBinding((ConstraintLayout) rootView, galleryRv,
          binding_headerContainer);
    }
    // If both views are missing, the message names gallery_rv, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
