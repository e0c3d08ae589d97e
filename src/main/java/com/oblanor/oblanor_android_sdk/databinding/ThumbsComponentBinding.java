/*
 * Inflates or wraps thumbs_component and exposes its seven required child views as non-null
 * fields, including two ThumbView instances and a Space. Both inflate overloads pass the root to
 * bind. bind looks up each child by ID in a fixed order and builds the binding, or throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.font.ThumbView;

import views.ViewFinder;

public final class ThumbsComponentBinding {
  /**
   * Returned by getRoot; set by casting the view passed to bind to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTooltip;

  /**
   * thumbNegative and thumbPositive share the ThumbView type, so only their IDs tell them apart in
   * bind.
   */
  @NonNull
  public final ThumbView thumbNegative;

  @NonNull
  public final ThumbView thumbPositive;

  /**
   * A framework android.widget.Space, so the view under thumbSpacer must be a Space or subclass.
   */
  @NonNull
  public final Space thumbSpacer;

  @NonNull
  public final LinearLayoutCompat thumbsContainer;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, once every lookup has returned a view.
   */
  private ThumbsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTooltip, @NonNull ThumbView thumbNegative,
      @NonNull ThumbView thumbPositive, @NonNull Space thumbSpacer,
      @NonNull LinearLayoutCompat thumbsContainer, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTooltip = ivTooltip;
    this.thumbNegative = thumbNegative;
    this.thumbPositive = thumbPositive;
    this.thumbSpacer = thumbSpacer;
    this.thumbsContainer = thumbsContainer;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThumbsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbsComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used only for LayoutParams. addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.thumbs_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbsComponentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failed ID in it.
    int id;
    // Leaving this block early keeps in id the first view that could not be found.
    missingId: {
      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.thumbNegative;
      // A view under this ID that is not a ThumbView throws ClassCastException here rather than
      // breaking out.
      ThumbView thumbNegative = (ThumbView) ViewFinder.findChildViewById(rootView, id);
      if (thumbNegative == null) {
        break missingId;
      }

      id = R.id.thumbPositive;
      ThumbView thumbPositive = (ThumbView) ViewFinder.findChildViewById(rootView, id);
      if (thumbPositive == null) {
        break missingId;
      }

      id = R.id.thumbSpacer;
      Space thumbSpacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (thumbSpacer == null) {
        break missingId;
      }

      id = R.id.thumbsContainer;
      LinearLayoutCompat thumbsContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (thumbsContainer == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThumbsComponentBinding((ConstraintLayout) rootView, ivTooltip, thumbNegative,
          thumbPositive, thumbSpacer, thumbsContainer, tvError, tvTitle);
    }
    // Example: if ivTooltip and thumbNegative are found but thumbPositive is not, the third check
    // breaks out and the message names thumbPositive, even if tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
