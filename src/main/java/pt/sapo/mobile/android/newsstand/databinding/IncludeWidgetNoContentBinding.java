/*
 * Binds the no-content panel layout, a RelativeLayout root with a cover image, a message text and
 * a title text, to final fields. Inflate creates the view tree, and bind resolves the three
 * children in declaration order, stopping at the first absent one.
 * IncludeWidgetNewsContentLayoutBinding also calls bind directly on the panel it finds inside its
 * own layout, with no inflate step.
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

public final class IncludeWidgetNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView noFavoritesText;

  @NonNull
  public final TextView noFavoritesTitle;

  private IncludeWidgetNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView noFavoritesText,
      @NonNull TextView noFavoritesTitle) {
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
  public static IncludeWidgetNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_widget_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetNoContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id still set to the lookup that failed, so the throw below
    // names that view. When all three are found, the return inside the block is the only exit.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new IncludeWidgetNoContentBinding((RelativeLayout) rootView, coverImage, noFavoritesText,
          noFavoritesTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing title reports a name ending
    // in id/no_favorites_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
