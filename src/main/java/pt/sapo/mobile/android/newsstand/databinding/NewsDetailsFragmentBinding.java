/*
 * Binds the news-details screen layout, whose root is a NestedScrollView, to final fields for its
 * buttons, containers, text views, image and progress bar. Inflate creates the tree, and bind
 * resolves fifteen children one by one in a fixed order, stopping at the first one absent and
 * throwing with its resource name. The root itself is reused as newsDetailsContainer, so that
 * field and getRoot return the same object. Every listed ID is required, and each child must be of
 * the declared class or a subclass.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ScalableProximaNovaTextView;

public final class NewsDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First child checked; if it is absent, the exception names action_browser and no other lookup
   * runs.
   */
  @NonNull
  public final FloatingActionButton actionBrowser;

  @NonNull
  public final FloatingActionButton actionSave;

  @NonNull
  public final FloatingActionButton actionShare;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScalableProximaNovaTextView date;

  /**
   * Typed as CardView, so the view under horizontal_line must be a CardView or a subclass, else
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView horizontalLine;

  @NonNull
  public final ImageButton imGallery;

  @NonNull
  public final ImageButton imVideo;

  @NonNull
  public final ImageView ivNewsDetails;

  @NonNull
  public final ScalableProximaNovaTextView newsBody;

  /**
   * Same object as rootView: bind assigns it from the root rather than looking it up, so it is
   * never null and has no missing-ID check.
   */
  @NonNull
  public final NestedScrollView newsDetailsContainer;

  @NonNull
  public final ScalableProximaNovaTextView newsFeed;

  @NonNull
  public final ScalableProximaNovaTextView newsLead;

  @NonNull
  public final ScalableProximaNovaTextView newsTitle;

  /**
   * Looked up last, so it is reported missing only when all fourteen earlier children are present.
   */
  @NonNull
  public final ProgressBar progress;

  private NewsDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingActionButton actionBrowser, @NonNull FloatingActionButton actionSave,
      @NonNull FloatingActionButton actionShare, @NonNull ConstraintLayout bottomBarContainer,
      @NonNull ConstraintLayout container, @NonNull ScalableProximaNovaTextView date,
      @NonNull CardView horizontalLine, @NonNull ImageButton imGallery,
      @NonNull ImageButton imVideo, @NonNull ImageView ivNewsDetails,
      @NonNull ScalableProximaNovaTextView newsBody,
      @NonNull NestedScrollView newsDetailsContainer, @NonNull ScalableProximaNovaTextView newsFeed,
      @NonNull ScalableProximaNovaTextView newsLead, @NonNull ScalableProximaNovaTextView newsTitle,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.actionBrowser = actionBrowser;
    this.actionSave = actionSave;
    this.actionShare = actionShare;
    this.bottomBarContainer = bottomBarContainer;
    this.container = container;
    this.date = date;
    this.horizontalLine = horizontalLine;
    this.imGallery = imGallery;
    this.imVideo = imVideo;
    this.ivNewsDetails = ivNewsDetails;
    this.newsBody = newsBody;
    this.newsDetailsContainer = newsDetailsContainer;
    this.newsFeed = newsFeed;
    this.newsLead = newsLead;
    this.newsTitle = newsTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens below and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.news_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so after a break it holds
    // the ID of the first child not found. For example, a layout lacking both date and news_title
    // reports date.
    missingId: {
      id = R.id.action_browser;
      FloatingActionButton actionBrowser = ViewBindings.findChildViewById(rootView, id);
      if (actionBrowser == null) {
        break missingId;
      }

      id = R.id.action_save;
      FloatingActionButton actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.action_share;
      FloatingActionButton actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      ScalableProximaNovaTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      CardView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.im_gallery;
      ImageButton imGallery = ViewBindings.findChildViewById(rootView, id);
      if (imGallery == null) {
        break missingId;
      }

      id = R.id.im_video;
      ImageButton imVideo = ViewBindings.findChildViewById(rootView, id);
      if (imVideo == null) {
        break missingId;
      }

      id = R.id.iv_news_details;
      ImageView ivNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsDetails == null) {
        break missingId;
      }

      id = R.id.news_body;
      ScalableProximaNovaTextView newsBody = ViewBindings.findChildViewById(rootView, id);
      if (newsBody == null) {
        break missingId;
      }

      // The root itself is the news-details container, so this step reuses it instead of searching
      // the tree. The cast fails with ClassCastException if the inflated root is not a
      // NestedScrollView.
      NestedScrollView newsDetailsContainer = (NestedScrollView) rootView;

      id = R.id.news_feed;
      ScalableProximaNovaTextView newsFeed = ViewBindings.findChildViewById(rootView, id);
      if (newsFeed == null) {
        break missingId;
      }

      id = R.id.news_lead;
      ScalableProximaNovaTextView newsLead = ViewBindings.findChildViewById(rootView, id);
      if (newsLead == null) {
        break missingId;
      }

      id = R.id.news_title;
      ScalableProximaNovaTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast repeats the one made for newsDetailsContainer, so rootView and
      // newsDetailsContainer end up as the same reference.
      return new NewsDetailsFragmentBinding((NestedScrollView) rootView, actionBrowser, actionSave,
          actionShare, bottomBarContainer, container, date, horizontalLine, imGallery, imVideo,
          ivNewsDetails, newsBody, newsDetailsContainer, newsFeed, newsLead, newsTitle, progress);
    }
    // Control reaches here only after a break. The resource name, for example one ending in
    // id/action_share, identifies the failing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
