/*
 * Binds the headlines card layout, whose root is a single ProximaNovaTextView exposed both through
 * getRoot and as headline. inflate builds it from the layout resource and passes it to bind, which
 * only checks for null and casts.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class CardHeadLinesBinding implements ViewBinding {
  @NonNull
  private final ProximaNovaTextView rootView;

  @NonNull
  public final ProximaNovaTextView headline;

  private CardHeadLinesBinding(@NonNull ProximaNovaTextView rootView,
      @NonNull ProximaNovaTextView headline) {
    this.rootView = rootView;
    this.headline = headline;
  }

  @Override
  @NonNull
  public ProximaNovaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeadLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHeadLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_head_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeadLinesBinding bind(@NonNull View rootView) {
    // This is the only failure before the cast: a null root throws a NullPointerException whose
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: the headline is the root view itself, so a root of another type
    // throws ClassCastException.
    ProximaNovaTextView headline = (ProximaNovaTextView) rootView;

    return new CardHeadLinesBinding((ProximaNovaTextView) rootView, headline);
  }
}
