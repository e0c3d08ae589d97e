/*
 * Inflates or wraps star_rating_component and exposes its ten required child views as non-null
 * fields. Each inflate overload passes its root to bind. bind looks up the children by ID in a
 * fixed order, casts each one and builds the instance through the private constructor. The first
 * null lookup stops the sequence and throws a NullPointerException with that ID's resource name.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.custom.LabelTextViewComponent;

import views.ViewFinder;

public final class StarRatingComponentBinding {
  /**
   * Reached only through getRoot; bind fills it by casting the given view to ConstraintLayout,
   * after all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLegendComponent;

  @NonNull
  public final ConstraintLayout clStars;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final LinearLayoutCompat linearLayoutStars;

  /**
   * The view under this ID must be a LabelTextViewComponent or subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LabelTextViewComponent textLabel;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLegendHigh;

  @NonNull
  public final AppCompatTextView tvLegendLow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and every field is set once and never
   * null.
   */
  private StarRatingComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendComponent, @NonNull ConstraintLayout clStars,
      @NonNull AppCompatImageView ivTooltip, @NonNull LinearLayoutCompat linearLayoutStars,
      @NonNull LabelTextViewComponent textLabel, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvLegendHigh, @NonNull AppCompatTextView tvLegendLow,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clLegendComponent = clLegendComponent;
    this.clStars = clStars;
    this.ivTooltip = ivTooltip;
    this.linearLayoutStars = linearLayoutStars;
    this.textLabel = textLabel;
    this.tvError = tvError;
    this.tvLegendHigh = tvLegendHigh;
    this.tvLegendLow = tvLegendLow;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static StarRatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarRatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root. addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.star_rating_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarRatingComponentBinding bind(@NonNull View rootView) {
    // Updated ahead of each lookup, so a break leaves the failed ID here.
    int id;
    // Leaving this block early keeps in id the first view that could not be found.
    missingId: {
      id = R.id.clLegendComponent;
      // A view of the wrong type under this ID throws ClassCastException here instead of breaking
      // out.
      ConstraintLayout clLegendComponent = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clLegendComponent == null) {
        break missingId;
      }

      id = R.id.clStars;
      ConstraintLayout clStars = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clStars == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.linearLayoutStars;
      LinearLayoutCompat linearLayoutStars = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (linearLayoutStars == null) {
        break missingId;
      }

      id = R.id.textLabel;
      LabelTextViewComponent textLabel = (LabelTextViewComponent) ViewFinder.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLegendHigh;
      AppCompatTextView tvLegendHigh = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLegendHigh == null) {
        break missingId;
      }

      id = R.id.tvLegendLow;
      AppCompatTextView tvLegendLow = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLegendLow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new StarRatingComponentBinding((ConstraintLayout) rootView, clLegendComponent, clStars,
          ivTooltip, linearLayoutStars, textLabel, tvError, tvLegendHigh, tvLegendLow, tvTitle,
          view);
    }
    // Example: with clLegendComponent and clStars present but ivTooltip absent, the third check
    // breaks out and the message names ivTooltip, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return, and no partly filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
