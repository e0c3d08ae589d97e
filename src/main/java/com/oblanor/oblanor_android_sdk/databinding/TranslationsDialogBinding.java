/*
 * Gives typed access to the translations dialog layout. inflate creates the view tree and hands
 * its root to bind, which resolves each required child into a public final field, checking them in
 * a fixed order and stopping at the first one absent. Callers then reach the views through those
 * fields and through getRoot, which returns the dialog's top-level ConstraintLayout.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.oblanor_android_sdk.R;

public final class TranslationsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyLanguage;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvNoTranslationsAvailable;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public static TranslationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself; a non-null parent still supplies layout
    // params, and the view is added to it only when requested.
    View root = inflater.inflate(R.layout.translations_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view ends the block early with id still holding its resource ID. Example: if
    // btnApplyLanguage is found but clContainer is not, control jumps to the throw with id equal
    // to R.id.clContainer, and later views are never looked up.
    missingId: {
      id = R.id.btnApplyLanguage;
      AppCompatButton btnApplyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyLanguage == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvNoTranslationsAvailable;
      AppCompatTextView tvNoTranslationsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTranslationsAvailable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-ID
      // error.
      return new TranslationsDialogBinding((ConstraintLayout) rootView, btnApplyLanguage,
          clContainer, nestedScrollView, radioGroup, tvNoTranslationsAvailable, tvTitle);
    }
    // getResourceName yields the package:type/name form of the ID, so the message names the absent
    // view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TranslationsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyLanguage, @NonNull ConstraintLayout clContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatTextView tvNoTranslationsAvailable, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyLanguage = btnApplyLanguage;
    this.clContainer = clContainer;
    this.nestedScrollView = nestedScrollView;
    this.radioGroup = radioGroup;
    this.tvNoTranslationsAvailable = tvNoTranslationsAvailable;
    this.tvTitle = tvTitle;
  }
}
