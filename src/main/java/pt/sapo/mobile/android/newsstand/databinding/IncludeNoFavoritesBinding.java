/*
 * Binds the no-favorites layout, a RelativeLayout root with one ImageView and two TextViews, each
 * exposed as a typed field. Callers inflate through either inflate overload or hand an existing
 * view to bind. bind finds the children and constructs the binding, or throws naming the first
 * absent one. Its fields and lookup order match those of IncludeNoContentBinding; only the layout
 * it inflates differs.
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

public final class IncludeNoFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView noFavoritesText;

  @NonNull
  public final TextView noFavoritesTitle;

  private IncludeNoFavoritesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage,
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
  public static IncludeNoFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_no_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoFavoritesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out and reports its id.
    int id;
    // If cover_image and no_favorites_text resolve but no_favorites_title does not, id ends as
    // R.id.no_favorites_title, and the code after this block throws with that resource name.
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

      return new IncludeNoFavoritesBinding((RelativeLayout) rootView, coverImage, noFavoritesText,
          noFavoritesTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
