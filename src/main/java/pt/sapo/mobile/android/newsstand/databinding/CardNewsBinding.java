/*
 * Holds typed references to the views of the card_news layout, so callers can use them without
 * repeated lookups. Both inflate methods build the view tree and then pass it to bind, and callers
 * may also give an existing view to bind directly. bind looks up each required child by resource
 * ID and throws at the first one that is missing, so a binding that is returned has every field
 * set. The root must be a CardView, and vCard holds that same root object.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ScalableProximaNovaTextView;

public final class CardNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as vCard, because bind passes the root into both
   * slots.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView archive;

  @NonNull
  public final ScalableProximaNovaTextView cardNewsDate;

  @NonNull
  public final ScalableProximaNovaTextView cardNewsFeed;

  @NonNull
  public final ScalableProximaNovaTextView cardNewsLead;

  @NonNull
  public final ScalableProximaNovaTextView cardNewsTitle;

  @NonNull
  public final FloatingActionButton fabRemove;

  @NonNull
  public final ImageButton gallery;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ConstraintLayout newsContainer;

  @NonNull
  public final CardView vCard;

  @NonNull
  public final ImageButton video;

  private CardNewsBinding(@NonNull CardView rootView, @NonNull ImageView archive,
      @NonNull ScalableProximaNovaTextView cardNewsDate,
      @NonNull ScalableProximaNovaTextView cardNewsFeed,
      @NonNull ScalableProximaNovaTextView cardNewsLead,
      @NonNull ScalableProximaNovaTextView cardNewsTitle,
      @NonNull FloatingActionButton fabRemove, @NonNull ImageButton gallery,
      @NonNull ImageView ivNews, @NonNull ConstraintLayout newsContainer,
      @NonNull CardView vCard, @NonNull ImageButton video) {
    this.rootView = rootView;
    this.archive = archive;
    this.cardNewsDate = cardNewsDate;
    this.cardNewsFeed = cardNewsFeed;
    this.cardNewsLead = cardNewsLead;
    this.cardNewsTitle = cardNewsTitle;
    this.fabRemove = fabRemove;
    this.gallery = gallery;
    this.ivNews = ivNews;
    this.newsContainer = newsContainer;
    this.vCard = vCard;
    this.video = video;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, and addView
    // below does the attaching. The parent still supplies layout params either way. If
    // attachToParent is true and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id naming the first missing view, and the code after the block reports that ID.
    // Lookups run in a fixed order, so only the first absent view is ever reported.
    missingId: {
      id = R.id.archive;
      // findChildViewById searches the views under rootView, not rootView itself. It returns null
      // when no match is found, which sends control to the error path.
      ImageView archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.card_news_date;
      ScalableProximaNovaTextView cardNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsDate == null) {
        break missingId;
      }

      id = R.id.card_news_feed;
      ScalableProximaNovaTextView cardNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsFeed == null) {
        break missingId;
      }

      id = R.id.card_news_lead;
      ScalableProximaNovaTextView cardNewsLead = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsLead == null) {
        break missingId;
      }

      id = R.id.card_news_title;
      ScalableProximaNovaTextView cardNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsTitle == null) {
        break missingId;
      }

      id = R.id.fab_remove;
      FloatingActionButton fabRemove = ViewBindings.findChildViewById(rootView, id);
      if (fabRemove == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.news_container;
      ConstraintLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      // vCard is the root itself, not a child lookup, so no ID check applies to it. A root that is
      // not a CardView throws ClassCastException here instead of the missing-view error.
      CardView vCard = (CardView) rootView;

      id = R.id.video;
      ImageButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new CardNewsBinding((CardView) rootView, archive, cardNewsDate, cardNewsFeed,
          cardNewsLead, cardNewsTitle, fabRemove, gallery, ivNews, newsContainer, vCard, video);
    }
    // id still holds the value from the failed step. For example, if iv_news is absent,
    // getResourceName gives a package-qualified name ending in "id/iv_news".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time means a layout without one of these views never yields a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
