/*
 * Binds the covers card layout, a CardView root holding a date text, a container, a remove button,
 * two image views and a title text. inflate creates the tree from the layout resource and passes
 * it to bind, which looks up the six children in order and constructs the binding only when none
 * is null. The root is exposed both through getRoot and as the public vCard field, one and the
 * same CardView. A missing child ends in a NullPointerException that names its resource id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class CardCoversBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProximaNovaTextView cardCoversDate;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final FloatingActionButton fabRemove;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProximaNovaTextView pubTitleText;

  /**
   * Not looked up: bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final CardView vCard;

  private CardCoversBinding(@NonNull CardView rootView,
      @NonNull ProximaNovaTextView cardCoversDate, @NonNull ConstraintLayout coverContainer,
      @NonNull FloatingActionButton fabRemove, @NonNull ImageView favorite,
      @NonNull ImageView ivCover, @NonNull ProximaNovaTextView pubTitleText,
      @NonNull CardView vCard) {
    this.rootView = rootView;
    this.cardCoversDate = cardCoversDate;
    this.coverContainer = coverContainer;
    this.fabRemove = fabRemove;
    this.favorite = favorite;
    this.ivCover = ivCover;
    this.pubTitleText = pubTitleText;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params
    // while returning the card itself; attaching, if wanted, follows.
    View root = inflater.inflate(R.layout.card_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCoversBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share id, and the first null breaks out with id at that view. For example, a
    // missing favorite leaves id at R.id.favorite, and the later checks for iv_cover and
    // pub_title_text never run.
    missingId: {
      id = R.id.card_covers_date;
      ProximaNovaTextView cardCoversDate = ViewBindings.findChildViewById(rootView, id);
      if (cardCoversDate == null) {
        break missingId;
      }

      id = R.id.cover_container;
      ConstraintLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.fab_remove;
      FloatingActionButton fabRemove = ViewBindings.findChildViewById(rootView, id);
      if (fabRemove == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.pub_title_text;
      ProximaNovaTextView pubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleText == null) {
        break missingId;
      }

      // This step cannot take the missing-id path, only fail the cast, which throws
      // ClassCastException for a non-CardView root.
      CardView vCard = (CardView) rootView;

      return new CardCoversBinding((CardView) rootView, cardCoversDate, coverContainer, fabRemove,
          favorite, ivCover, pubTitleText, vCard);
    }
    // The name comes from the resource table as package:type/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
