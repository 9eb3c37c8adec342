/*
 * Binds the native-ad cover card layout, whose root CardView holds the ad media view, a container,
 * the NativeAdView and two text views. inflate builds the tree from the layout resource and passes
 * it to bind, which looks up those five views by id in order and builds the binding only when all
 * are present. The root is stored twice, as rootView behind getRoot and as the public vCard, so
 * both refer to the same CardView.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class CardAdsCoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ProximaNovaTextView pubCallToActionText;

  @NonNull
  public final ProximaNovaTextView pubTitleText;

  @NonNull
  public final CardView vCard;

  private CardAdsCoverBinding(@NonNull CardView rootView, @NonNull MediaView adMedia,
      @NonNull ConstraintLayout coverContainer, @NonNull NativeAdView nativeAdView,
      @NonNull ProximaNovaTextView pubCallToActionText, @NonNull ProximaNovaTextView pubTitleText,
      @NonNull CardView vCard) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.coverContainer = coverContainer;
    this.nativeAdView = nativeAdView;
    this.pubCallToActionText = pubCallToActionText;
    this.pubTitleText = pubTitleText;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdsCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAdsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false here so the inflater returns the
    // card itself, and the optional attach follows.
    View root = inflater.inflate(R.layout.card_ads_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdsCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id at the view that was missing, so the
    // error names the first absent one of ad_media, cover_container, native_ad_View,
    // pub_callToAction_text and pub_title_text.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.cover_container;
      ConstraintLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_View;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.pub_callToAction_text;
      ProximaNovaTextView pubCallToActionText = ViewBindings.findChildViewById(rootView, id);
      if (pubCallToActionText == null) {
        break missingId;
      }

      id = R.id.pub_title_text;
      ProximaNovaTextView pubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleText == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-id path; a root
      // that is not a CardView throws ClassCastException.
      CardView vCard = (CardView) rootView;

      return new CardAdsCoverBinding((CardView) rootView, adMedia, coverContainer, nativeAdView,
          pubCallToActionText, pubTitleText, vCard);
    }
    // Reached only by a break: the numeric id is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
