/*
 * Inflates or wraps the single_line_input_component layout and exposes six typed child views: a
 * nested SingleLineInput, a ProgressBar, two image views, and title and error text. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, then call bind. bind
 * looks the children up by id in declaration order. It either returns a binding with every field
 * set or throws NullPointerException naming the first id not found.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.customviews.SingleLineInput;

import views.ViewFinder;

public final class SingleLineInputComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmailValidatedCheck;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final ProgressBar pbEmailValidationLoader;

  @NonNull
  public final SingleLineInput singleLineInput;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the NonNull fields are guaranteed by the null checks in bind rather than by
   * callers.
   */
  private SingleLineInputComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmailValidatedCheck, @NonNull AppCompatImageView ivTooltip,
      @NonNull ProgressBar pbEmailValidationLoader, @NonNull SingleLineInput singleLineInput,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivEmailValidatedCheck = ivEmailValidatedCheck;
    this.ivTooltip = ivTooltip;
    this.pbEmailValidationLoader = pbEmailValidationLoader;
    this.singleLineInput = singleLineInput;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineInputComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineInputComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflated root is always what gets returned,
    // never the parent. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.single_line_input_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineInputComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the shared throw below reports the one that broke
    // out. For example, a layout lacking only pbEmailValidationLoader fails on the third check and
    // that name appears in the message.
    missingId: {
      id = R.id.ivEmailValidatedCheck;
      AppCompatImageView ivEmailValidatedCheck =
          (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivEmailValidatedCheck == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.pbEmailValidationLoader;
      ProgressBar pbEmailValidationLoader = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (pbEmailValidationLoader == null) {
        break missingId;
      }

      id = R.id.singleLineInput;
      // The SingleLineInput cast fails with ClassCastException if this id maps to another view
      // type.
      SingleLineInput singleLineInput = (SingleLineInput) ViewFinder.findChildView(rootView, id);
      if (singleLineInput == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SingleLineInputComponentBinding((ConstraintLayout) rootView,
          ivEmailValidatedCheck, ivTooltip, pbEmailValidationLoader, singleLineInput, tvError,
          tvTitle);
    }
    // Only reachable through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
