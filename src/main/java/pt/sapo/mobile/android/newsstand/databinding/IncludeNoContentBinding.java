/*
 * Wraps the no-content layout, a RelativeLayout holding an image and two text views, and exposes
 * each as a typed field. The inflate overloads build the tree and delegate to bind. bind resolves
 * the three children in a fixed order and constructs the binding only when all are present. The
 * fields never change after construction.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class IncludeNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView noFavoritesText;

  @NonNull
  public final TextView noFavoritesTitle;

  private IncludeNoContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextView noFavoritesText, @NonNull TextView noFavoritesTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.noFavoritesText = noFavoritesText;
    this.noFavoritesTitle = noFavoritesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; addView
    // then attaches the root only when asked.
    View root = inflater.inflate(R.layout.include_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out and reports its id.
    int id;
    // The lookups run cover_image, no_favorites_text, no_favorites_title, and id is overwritten
    // before each one, so on a break it holds the first missing one. For example, if the image is
    // present but the text is absent, the message names no_favorites_text.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.no_favorites_text;
      TextView noFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesText == null) {
        break missingId;
      }

      id = R.id.no_favorites_title;
      TextView noFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new IncludeNoContentBinding((RelativeLayout) rootView, coverImage, noFavoritesText,
          noFavoritesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
