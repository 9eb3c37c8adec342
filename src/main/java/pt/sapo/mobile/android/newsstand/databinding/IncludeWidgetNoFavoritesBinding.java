/*
 * Binds the no-favorites panel layout, a RelativeLayout root holding a cover image and a message
 * text, to final fields. Inflate creates the tree without attaching it unless asked, then bind
 * resolves both children and throws for the first one absent.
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

public final class IncludeWidgetNoFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView noFavoritesText;

  private IncludeWidgetNoFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView noFavoritesText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.noFavoritesText = noFavoritesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetNoFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetNoFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. The addView below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_widget_no_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetNoFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      // If cover_image is absent, no_favorites_text is never looked up, so only the first missing
      // view is reported.
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.no_favorites_text;
      TextView noFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesText == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root; another root type fails with ClassCastException.
      return new IncludeWidgetNoFavoritesBinding((RelativeLayout) rootView, coverImage,
          noFavoritesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
