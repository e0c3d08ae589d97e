/*
 * Wraps the inflated action-component layout, whose root is a LinearLayout, with typed references
 * to its finish button, component view and header. Callers either use inflate, which inflates and
 * then delegates to bind, or call bind on a view that already exists. bind resolves every child
 * before any object is built, so a half-filled binding never exists.
 */
package com.adyen.checkout.dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.ui.core.AdyenComponentView;
import com.google.android.material.button.MaterialButton;

import views.ViewFinder;

public final class FragmentGenericActionComponentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonFinish;

  @NonNull
  public final AdyenComponentView componentView;

  @NonNull
  public final TextView header;

  private FragmentGenericActionComponentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonFinish, @NonNull AdyenComponentView componentView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.componentView = componentView;
    this.header = header;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericActionComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericActionComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params and
    // attaching is done by hand below. So when attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_generic_action_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericActionComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id. The
    // views after that one are not looked up.
    missingId: {
      id = R.id.button_finish;
      MaterialButton buttonFinish = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.componentView;
      AdyenComponentView componentView = (AdyenComponentView) ViewFinder.findChildViewById(rootView, id);
      if (componentView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // building the binding.
      return new FragmentGenericActionComponentBinding((LinearLayout) rootView, buttonFinish,
          componentView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
