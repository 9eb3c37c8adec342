/*
 * Wraps the tutorial adapter layout as a binding that holds only its root ConstraintLayout and
 * looks up no children. inflate builds the tree from the layout resource and hands it to bind,
 * which just checks and casts the root.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pt.sapo.mobile.android.newsstand.R;

public final class AdapterDefinitionsTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterDefinitionsTutorialBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDefinitionsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDefinitionsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_definitions_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDefinitionsTutorialBinding bind(@NonNull View rootView) {
    // With no child lookups this is the only check: a null root throws a NullPointerException
    // whose message is the parameter name, and a non-ConstraintLayout root fails on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterDefinitionsTutorialBinding((ConstraintLayout) rootView);
  }
}
