/*
 * Binds the walk-through layout: a root ConstraintLayout with eight looked-up child views, plus
 * the root itself exposed again as mainLayout. inflate builds the tree from the layout resource
 * and passes it to bind, which checks each id in turn and constructs the binding only after all
 * eight lookups succeed. A missing view ends the attempt with a NullPointerException naming its
 * resource id, and a root that is not a ConstraintLayout fails on the cast.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final ProximaNovaTextView description;

  @NonNull
  public final ImageButton finish;

  /**
   * Same object as rootView and getRoot(): bind takes it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skip;

  @NonNull
  public final DotsIndicator tabCounter;

  @NonNull
  public final ProximaNovaTextView title;

  private ActivityWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull FrameLayout constraintLayout,
      @NonNull ProximaNovaTextView description, @NonNull ImageButton finish,
      @NonNull ConstraintLayout mainLayout, @NonNull ViewPager pager, @NonNull TextView skip,
      @NonNull DotsIndicator tabCounter, @NonNull ProximaNovaTextView title) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.finish = finish;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.skip = skip;
    this.tabCounter = tabCounter;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; with attach set to false
    // the inflater returns the inflated root, and attaching is done next when asked.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of this block with id left at that
    // view's id, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      FrameLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      // There is no lookup here, so this step can never break out; the cast throws
      // ClassCastException if the layout's root is another type.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tabCounter;
      DotsIndicator tabCounter = ViewBindings.findChildViewById(rootView, id);
      if (tabCounter == null) {
        break missingId;
      }

      id = R.id.title;
      ProximaNovaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityWalkThroughBinding((ConstraintLayout) rootView, cardContainer,
          constraintLayout, description, finish, mainLayout, pager, skip, tabCounter, title);
    }
    // getResourceName gives the full package:type/entry name, so the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
