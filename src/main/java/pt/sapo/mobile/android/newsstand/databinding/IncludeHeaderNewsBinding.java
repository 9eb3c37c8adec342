/*
 * Binds the news header include: a ConstraintLayout root that is also exposed as header, with a
 * close button, a Guideline and a title text view found under it. inflate builds the tree from
 * R.layout.include_header_news and passes it to bind. bind looks up the close button, guideline
 * and title by id and returns a binding, or throws for the first absent id.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class IncludeHeaderNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProximaNovaTextView headerTitle;

  private IncludeHeaderNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabClose, @NonNull Guideline guideline,
      @NonNull ConstraintLayout header, @NonNull ProximaNovaTextView headerTitle) {
    this.rootView = rootView;
    this.fabClose = fabClose;
    this.guideline = guideline;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_header_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // header is taken from the root itself rather than looked up, so header and getRoot() are
      // the same object and it can never trigger the missing-view path. This cast fails for a
      // non-ConstraintLayout root, but only after the first two lookups have succeeded.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.header_title;
      ProximaNovaTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new IncludeHeaderNewsBinding((ConstraintLayout) rootView, fabClose, guideline, header,
          headerTitle);
    }
    // Only fab_close, guideline or header_title can appear in this message: whichever is checked
    // first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
