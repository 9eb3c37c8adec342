/*
 * Wraps the card_search_headlines layout in an object with one typed field per required view. Both
 * inflate methods inflate the layout detached, attach it only on request, and then hand the root
 * to bind. bind checks that each required child exists and builds the binding only when all are
 * present; otherwise it throws with the name of the missing ID. The root must be a CardView, and
 * it is exposed both through getRoot and as vCard.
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
import pt.sapo.mobile.android.newsstand.ui.components.ScalableProximaNovaTextView;

public final class CardSearchHeadlinesBinding implements ViewBinding {
  /**
   * The same CardView that bind also stores in vCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ScalableProximaNovaTextView cardHeadlineDate;

  @NonNull
  public final ScalableProximaNovaTextView cardHeadlineFeed;

  @NonNull
  public final ScalableProximaNovaTextView cardHeadlineLead;

  @NonNull
  public final ConstraintLayout headlineContainer;

  @NonNull
  public final ImageView ivHeadline;

  @NonNull
  public final CardView vCard;

  private CardSearchHeadlinesBinding(@NonNull CardView rootView,
      @NonNull ScalableProximaNovaTextView cardHeadlineDate,
      @NonNull ScalableProximaNovaTextView cardHeadlineFeed,
      @NonNull ScalableProximaNovaTextView cardHeadlineLead,
      @NonNull ConstraintLayout headlineContainer, @NonNull ImageView ivHeadline,
      @NonNull CardView vCard) {
    this.rootView = rootView;
    this.cardHeadlineDate = cardHeadlineDate;
    this.cardHeadlineFeed = cardHeadlineFeed;
    this.cardHeadlineLead = cardHeadlineLead;
    this.headlineContainer = headlineContainer;
    this.ivHeadline = ivHeadline;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a root with no parent and no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout params here.
    // attachToParent true with a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.card_search_headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchHeadlinesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.card_headline_date;
      // Only descendants of rootView are searched. A null result means the layout lacks this ID,
      // and control jumps past the block.
      ScalableProximaNovaTextView cardHeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadlineDate == null) {
        break missingId;
      }

      id = R.id.card_headline_feed;
      ScalableProximaNovaTextView cardHeadlineFeed = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadlineFeed == null) {
        break missingId;
      }

      id = R.id.card_headline_lead;
      ScalableProximaNovaTextView cardHeadlineLead = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadlineLead == null) {
        break missingId;
      }

      id = R.id.headline_container;
      ConstraintLayout headlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineContainer == null) {
        break missingId;
      }

      id = R.id.iv_headline;
      ImageView ivHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadline == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-CardView root fails with ClassCastException,
      // but only after the five child lookups have succeeded.
      CardView vCard = (CardView) rootView;

      return new CardSearchHeadlinesBinding((CardView) rootView, cardHeadlineDate, cardHeadlineFeed,
          cardHeadlineLead, headlineContainer, ivHeadline, vCard);
    }
    // This turns the ID of the first absent view into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
