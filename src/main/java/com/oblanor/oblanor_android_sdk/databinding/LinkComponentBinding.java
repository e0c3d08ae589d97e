/*
 * Binds the link component layout: a button, three text views (title, text and hyper-marked text),
 * a divider view and an inner ConstraintLayout, clLinkComponent, all under a ConstraintLayout
 * root. inflate turns the layout into views and hands them to bind. bind must resolve all six
 * children before the constructor runs, so every public field on an instance is non-null.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.oblanor_android_sdk.R;

public final class LinkComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLink;

  @NonNull
  public final ConstraintLayout clLinkComponent;

  @NonNull
  public final AppCompatTextView tvHyperMarkedText;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  private LinkComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLink, @NonNull ConstraintLayout clLinkComponent,
      @NonNull AppCompatTextView tvHyperMarkedText, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.clLinkComponent = clLinkComponent;
    this.tvHyperMarkedText = tvHyperMarkedText;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflate time; the next step does the attaching. With
    // attachToParent true and a null parent, that step fails on addView.
    View root = inflater.inflate(R.layout.link_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkComponentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order btnLink, clLinkComponent, tvHyperMarkedText, tvText, tvTitle,
    // vDivider. The first null breaks out with id set to that view, so if both tvText and vDivider
    // were missing, only tvText would be reported.
    missingId: {
      id = R.id.btnLink;
      AppCompatButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.clLinkComponent;
      // clLinkComponent is found by id beneath the root and is a separate object from rootView,
      // which stays private and is returned by getRoot.
      ConstraintLayout clLinkComponent = ViewBindings.findChildViewById(rootView, id);
      if (clLinkComponent == null) {
        break missingId;
      }

      id = R.id.tvHyperMarkedText;
      AppCompatTextView tvHyperMarkedText = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperMarkedText == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LinkComponentBinding((ConstraintLayout) rootView, btnLink, clLinkComponent,
          tvHyperMarkedText, tvText, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
