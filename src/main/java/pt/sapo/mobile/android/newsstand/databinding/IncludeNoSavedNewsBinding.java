/*
 * Binds the saved-news empty-state layout, a ConstraintLayout with an image and two
 * ProximaNovaTextView children, and exposes them as typed fields. Either inflate overload builds
 * the tree and delegates to bind. bind resolves each child in order and returns a binding only
 * when all three exist; otherwise it throws naming the first absent one. Nothing is changed after
 * construction.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class IncludeNoSavedNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProximaNovaTextView noFavoritesText;

  @NonNull
  public final ProximaNovaTextView noFavoritesTitle;

  private IncludeNoSavedNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ProximaNovaTextView noFavoritesText,
      @NonNull ProximaNovaTextView noFavoritesTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.noFavoritesText = noFavoritesText;
    this.noFavoritesTitle = noFavoritesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout; every child referenced here lies
    // beneath it.
    return rootView;
  }

  @NonNull
  public static IncludeNoSavedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoSavedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_no_saved_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoSavedNewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.no_favorites_text;
      // findChildViewById is generic, so the assignment decides the type; a view with this id but
      // of another class throws ClassCastException here instead of breaking out.
      ProximaNovaTextView noFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesText == null) {
        break missingId;
      }

      id = R.id.no_favorites_title;
      ProximaNovaTextView noFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast comes after them.
      return new IncludeNoSavedNewsBinding((ConstraintLayout) rootView, coverImage, noFavoritesText,
          noFavoritesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
