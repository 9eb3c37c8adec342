/*
 * Abstract binding for the news_details_adapter layout, with one public final reference for each
 * view the layout exposes. It holds two bindable values, the hosting details fragment and the news
 * entity. Their setters are abstract, and their getters return whatever an implementation has
 * stored in mFragment and mData. The static inflate and bind factories all name the same layout
 * resource and use the default binding component when none is given. The typed result comes from
 * ViewDataBinding's inflateInternal or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.helpers.components.ScalableProximaNovaTextView;
import pt.sapo.mobile.android.newsstand.ui.news.details.BaseNewsDetailsFragment;

public abstract class NewsDetailsAdapterBinding extends ViewDataBinding {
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

  @NonNull
  public final NestedScrollView newsDetailsContainer;

  @NonNull
  public final ScalableProximaNovaTextView newsFeed;

  @NonNull
  public final ScalableProximaNovaTextView newsLead;

  @NonNull
  public final ScalableProximaNovaTextView newsTitle;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stored by the concrete setFragment, and null until it is called; getFragment only reads it.
   */
  @Bindable
  protected BaseNewsDetailsFragment mFragment;

  /**
   * Stored by the concrete setData, and null until it is called; the layout's expressions read the
   * news entity from here.
   */
  @Bindable
  protected NewsEntity mData;

  /**
   * The view arguments arrive in the order the concrete binding pulls them from its mapped array,
   * and each is kept unchanged in a final field. _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected NewsDetailsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionBrowser, FloatingActionButton actionSave,
      FloatingActionButton actionShare, ConstraintLayout bottomBarContainer,
      ConstraintLayout container, ScalableProximaNovaTextView date, CardView horizontalLine,
      ImageButton imGallery, ImageButton imVideo, ImageView ivNewsDetails,
      ScalableProximaNovaTextView newsBody, NestedScrollView newsDetailsContainer,
      ScalableProximaNovaTextView newsFeed, ScalableProximaNovaTextView newsLead,
      ScalableProximaNovaTextView newsTitle, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * Implemented by the concrete binding; accepts null and sets the value that getFragment returns.
   */
  public abstract void setFragment(@Nullable BaseNewsDetailsFragment fragment);

  @Nullable
  public BaseNewsDetailsFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented by the concrete binding; accepts null and sets the value that getData returns.
   */
  public abstract void setData(@Nullable NewsEntity data);

  @Nullable
  public NewsEntity getData() {
    return mData;
  }

  /**
   * root is the intended parent: with attachToRoot true the inflated layout is added to it, and
   * with false it only supplies layout params.
   */
  @NonNull
  public static NewsDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsDetailsAdapterBinding>inflateInternal(inflater, R.layout.news_details_adapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root element's layout params are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static NewsDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsDetailsAdapterBinding>inflateInternal(inflater, R.layout.news_details_adapter, null, false, component);
  }

  /**
   * The view must be the root of an inflated news_details_adapter layout, because the result is
   * cast to this type.
   */
  public static NewsDetailsAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailsAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsDetailsAdapterBinding)bind(component, view, R.layout.news_details_adapter);
  }
}
