/*
 * Binds the gallery card layout, a CardView root with an image container and an image view.
 * inflate builds the tree from the layout resource and hands it to bind, which finds both children
 * by id and builds the binding only if both exist; vCard is the root itself.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class CardGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CardView vCard;

  private CardGalleryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView ivImage,
      @NonNull CardView vCard) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivImage = ivImage;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, so the inflater returns the card; attaching is done
    // next when requested.
    View root = inflater.inflate(R.layout.card_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGalleryBinding bind(@NonNull View rootView) {
    int id;
    // If image_container is missing, id stays at its id and iv_image is never looked up; the exit
    // after the block throws, naming that id.
    missingId: {
      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root doubles as vCard, so getRoot() and vCard are the same CardView; a non-CardView
      // root throws ClassCastException here.
      CardView vCard = (CardView) rootView;

      return new CardGalleryBinding((CardView) rootView, imageContainer, ivImage, vCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
