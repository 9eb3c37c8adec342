/*
 * Binds the activity_splash_screen layout, exposing a card container, a ProgressBar, two text
 * views and an image, plus the root itself under the name mainLayout. inflate builds the layout
 * and calls bind. bind looks up five children by id in order and throws a NullPointerException
 * naming the first one missing. Otherwise it casts the root to ConstraintLayout and builds the
 * binding, so mainLayout and getRoot return the same object.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * This is the same object as rootView. bind casts the root for this field instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProximaNovaTextView splashLoading;

  @NonNull
  public final ImageView splashMainImg;

  @NonNull
  public final ProximaNovaTextView splashTitle;

  /**
   * Stores the references as given. rootView and mainLayout receive the same object from bind.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progress, @NonNull ProximaNovaTextView splashLoading,
      @NonNull ImageView splashMainImg, @NonNull ProximaNovaTextView splashTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.mainLayout = mainLayout;
    this.progress = progress;
    this.splashLoading = splashLoading;
    this.splashMainImg = splashMainImg;
    this.splashTitle = splashTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // This cast runs after card_container is checked. A missing card_container is therefore
      // reported before a root of the wrong type could raise a ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.splash_loading;
      ProximaNovaTextView splashLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashLoading == null) {
        break missingId;
      }

      id = R.id.splash_main_img;
      ImageView splashMainImg = ViewBindings.findChildViewById(rootView, id);
      if (splashMainImg == null) {
        break missingId;
      }

      id = R.id.splash_title;
      ProximaNovaTextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      // rootView is passed for both the root and mainLayout, so the constructor stores the same
      // view in both fields.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, cardContainer, mainLayout,
          progress, splashLoading, splashMainImg, splashTitle);
    }
    // Only the five looked-up ids can reach this point. The root is never reported here because it
    // is cast, not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
