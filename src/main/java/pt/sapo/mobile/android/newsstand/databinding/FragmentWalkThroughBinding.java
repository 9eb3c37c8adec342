/*
 * Binds the walkthrough screen layout: a card container, title and description text, an image, a
 * DotsIndicator, a skip Button and a finish ImageButton. inflate builds the tree from
 * R.layout.fragment_walk_through and hands it to bind. bind resolves the seven children by id and
 * returns a binding holding them with the root, or throws for the first id not found. Each binding
 * instance is tied to the single view tree it was built from.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class FragmentWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ProximaNovaTextView description;

  @NonNull
  public final ImageButton finish;

  @NonNull
  public final Button skip;

  @NonNull
  public final DotsIndicator tabCounter;

  @NonNull
  public final ProximaNovaTextView title;

  @NonNull
  public final ImageView walkThroughImg;

  private FragmentWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ProximaNovaTextView description,
      @NonNull ImageButton finish, @NonNull Button skip, @NonNull DotsIndicator tabCounter,
      @NonNull ProximaNovaTextView title, @NonNull ImageView walkThroughImg) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.description = description;
    this.finish = finish;
    this.skip = skip;
    this.tabCounter = tabCounter;
    this.title = title;
    this.walkThroughImg = walkThroughImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_walk_through, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. Views are checked in the order card_container,
    // description, finish, skip, tabCounter, title, walk_through_img, and the first absent one is
    // the one named.
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.description;
      ProximaNovaTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tabCounter;
      // The generic lookup result is cast to the declared type on assignment, so a tabCounter view
      // of another class throws ClassCastException instead of being reported as missing.
      DotsIndicator tabCounter = ViewBindings.findChildViewById(rootView, id);
      if (tabCounter == null) {
        break missingId;
      }

      id = R.id.title;
      ProximaNovaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.walk_through_img;
      ImageView walkThroughImg = ViewBindings.findChildViewById(rootView, id);
      if (walkThroughImg == null) {
        break missingId;
      }

      return new FragmentWalkThroughBinding((ConstraintLayout) rootView, cardContainer, description,
          finish, skip, tabCounter, title, walkThroughImg);
    }
    // For instance, with skip absent the block exits at that check and the exception text ends in
    // package:id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
