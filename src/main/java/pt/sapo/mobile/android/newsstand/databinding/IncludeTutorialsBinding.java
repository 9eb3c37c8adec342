/*
 * Binds the tutorial layout: a ConstraintLayout root, also exposed as constraintLayout, plus an
 * image and three ProximaNovaTextView children. Either inflate overload leads into bind. bind
 * casts the root first, then looks up tut_image, tut_sub_title, tut_text and tut_title in that
 * order. A binding exists only when every child was found; otherwise bind throws naming the first
 * missing id.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class IncludeTutorialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself under a second name, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView tutImage;

  @NonNull
  public final ProximaNovaTextView tutSubTitle;

  @NonNull
  public final ProximaNovaTextView tutText;

  @NonNull
  public final ProximaNovaTextView tutTitle;

  private IncludeTutorialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView tutImage,
      @NonNull ProximaNovaTextView tutSubTitle, @NonNull ProximaNovaTextView tutText,
      @NonNull ProximaNovaTextView tutTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tutImage = tutImage;
    this.tutSubTitle = tutSubTitle;
    this.tutText = tutText;
    this.tutTitle = tutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTutorialsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out and reports its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tut_image;
      ImageView tutImage = ViewBindings.findChildViewById(rootView, id);
      if (tutImage == null) {
        break missingId;
      }

      id = R.id.tut_sub_title;
      ProximaNovaTextView tutSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutSubTitle == null) {
        break missingId;
      }

      id = R.id.tut_text;
      ProximaNovaTextView tutText = ViewBindings.findChildViewById(rootView, id);
      if (tutText == null) {
        break missingId;
      }

      // This is the last lookup; if it fails after the other three succeeded, id already holds
      // R.id.tut_title for the message.
      id = R.id.tut_title;
      ProximaNovaTextView tutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutTitle == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, stored as rootView and as
      // constraintLayout.
      return new IncludeTutorialsBinding((ConstraintLayout) rootView, constraintLayout, tutImage,
          tutSubTitle, tutText, tutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
