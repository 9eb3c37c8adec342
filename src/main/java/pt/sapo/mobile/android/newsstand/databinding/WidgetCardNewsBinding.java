/*
 * Exposes the parts of an inflated widget_card_news tree as fields: a title container, date, feed,
 * lead and title texts, and an image. Both inflate paths end in bind. bind searches under the root
 * for each required id in turn and builds the instance only once all six are present. The root
 * RelativeLayout appears as both getRoot() and widgetNewsContainer. Any missing child makes bind
 * throw a NullPointerException whose message carries that child's resource name.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

/**
 * View binding for the {@code widget_card_news} layout.
 */
public final class WidgetCardNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a LinearLayout found by id under the root, unlike widgetNewsContainer, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView widgetCardNewsDate;

  @NonNull
  public final TextView widgetCardNewsFeed;

  @NonNull
  public final TextView widgetCardNewsLead;

  @NonNull
  public final TextView widgetCardNewsTitle;

  @NonNull
  public final ImageView widgetIvNews;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout widgetNewsContainer;

  private WidgetCardNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull TextView widgetCardNewsDate,
      @NonNull TextView widgetCardNewsFeed, @NonNull TextView widgetCardNewsLead,
      @NonNull TextView widgetCardNewsTitle, @NonNull ImageView widgetIvNews,
      @NonNull RelativeLayout widgetNewsContainer) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.widgetCardNewsDate = widgetCardNewsDate;
    this.widgetCardNewsFeed = widgetCardNewsFeed;
    this.widgetCardNewsLead = widgetCardNewsLead;
    this.widgetCardNewsTitle = widgetCardNewsTitle;
    this.widgetIvNews = widgetIvNews;
    this.widgetNewsContainer = widgetNewsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCardNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, leaving the view detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCardNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that bind always sees the layout's root. Adding
    // to the parent, if requested, happens next.
    View root = inflater.inflate(R.layout.widget_card_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCardNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups sets id first. A break then jumps past the return with id pointing
    // at the missing view. For example, if only the feed text were absent, id would be
    // R.id.widget_card_news_feed, and the date would already have been found.
    missingId: {
      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.widget_card_news_date;
      TextView widgetCardNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetCardNewsDate == null) {
        break missingId;
      }

      id = R.id.widget_card_news_feed;
      TextView widgetCardNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (widgetCardNewsFeed == null) {
        break missingId;
      }

      id = R.id.widget_card_news_lead;
      TextView widgetCardNewsLead = ViewBindings.findChildViewById(rootView, id);
      if (widgetCardNewsLead == null) {
        break missingId;
      }

      id = R.id.widget_card_news_title;
      TextView widgetCardNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetCardNewsTitle == null) {
        break missingId;
      }

      id = R.id.widget_iv_news;
      ImageView widgetIvNews = ViewBindings.findChildViewById(rootView, id);
      if (widgetIvNews == null) {
        break missingId;
      }

      // This runs only after all six lookups succeed. The root must be a RelativeLayout, or this
      // throws ClassCastException.
      RelativeLayout widgetNewsContainer = (RelativeLayout) rootView;

      return new WidgetCardNewsBinding((RelativeLayout) rootView, titleContainer,
          widgetCardNewsDate, widgetCardNewsFeed, widgetCardNewsLead, widgetCardNewsTitle,
          widgetIvNews, widgetNewsContainer);
    }
    // Resolves the failing id to its resource name. This only works while id is a real resource
    // id, which holds for every value assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
