/*
 * Binds the language button layout, exposing two image views, ivLanguage and ivChevronDown, and
 * the LinearLayoutCompat llContainer under a ConstraintLayout root. inflate builds the layout and
 * delegates to bind. bind resolves all three children by id before the binding is constructed, so
 * its fields are never null.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.oblanor_android_sdk.R;

public final class LanguageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChevronDown;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final LinearLayoutCompat llContainer;

  private LanguageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChevronDown, @NonNull AppCompatImageView ivLanguage,
      @NonNull LinearLayoutCompat llContainer) {
    this.rootView = rootView;
    this.ivChevronDown = ivChevronDown;
    this.ivLanguage = ivLanguage;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout attributes into
    // layout params, so the caller sets them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, and id keeps that miss's value for
      // the message built after the block. For example, if ivChevronDown is found and ivLanguage
      // is not, the message names ivLanguage and llContainer is never searched.
      id = R.id.ivChevronDown;
      AppCompatImageView ivChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronDown == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new LanguageButtonBinding((ConstraintLayout) rootView, ivChevronDown, ivLanguage,
          llContainer);
    }
    // getResourceName returns the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
