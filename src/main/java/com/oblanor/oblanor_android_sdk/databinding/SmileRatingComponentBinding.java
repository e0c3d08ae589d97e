/*
 * Inflates or wraps the smile_rating_component layout and gives typed, non-null access to its
 * child views, with the root kept private behind getRoot. Both inflate overloads end in bind, the
 * only code that creates an instance. bind looks up each child by ID in a fixed order through
 * ViewFinder.findChildViewById, casts it to its field type and hands them all to the private
 * constructor. If a lookup returns null, no binding is built and a NullPointerException names the
 * first missing ID.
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

/**
 * An instance ties one root to the children found under it; the fields are final, so binding a
 * different root means calling bind again.
 */
public final class SmileRatingComponentBinding {
  /**
   * Callers reach it only through getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLegendComponent;

  @NonNull
  public final ConstraintLayout clSmilesComponent;

  @NonNull
  public final AppCompatImageView ivDislike;

  @NonNull
  public final AppCompatImageView ivHate;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivLove;

  @NonNull
  public final AppCompatImageView ivNeutral;

  @NonNull
  public final AppCompatImageView ivTooltip;

  /**
   * The view under this ID must be a LabelTextViewComponent or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LabelTextViewComponent labelText;

  @NonNull
  public final LinearLayoutCompat llSmilesImagesContainer;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLegendHigh;

  @NonNull
  public final AppCompatTextView tvLegendLow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as a plain View, so bind applies no cast and accepts any view type under this ID.
   */
  @NonNull
  public final View view;

  private SmileRatingComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendComponent, @NonNull ConstraintLayout clSmilesComponent,
      @NonNull AppCompatImageView ivDislike, @NonNull AppCompatImageView ivHate,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivLove,
      @NonNull AppCompatImageView ivNeutral, @NonNull AppCompatImageView ivTooltip,
      @NonNull LabelTextViewComponent labelText, @NonNull LinearLayoutCompat llSmilesImagesContainer,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLegendHigh,
      @NonNull AppCompatTextView tvLegendLow, @NonNull AppCompatTextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.clLegendComponent = clLegendComponent;
    this.clSmilesComponent = clSmilesComponent;
    this.ivDislike = ivDislike;
    this.ivHate = ivHate;
    this.ivLike = ivLike;
    this.ivLove = ivLove;
    this.ivNeutral = ivNeutral;
    this.ivTooltip = ivTooltip;
    this.labelText = labelText;
    this.llSmilesImagesContainer = llSmilesImagesContainer;
    this.tvError = tvError;
    this.tvLegendHigh = tvLegendHigh;
    this.tvLegendLow = tvLegendLow;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static SmileRatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and the inflater builds no LayoutParams
    // from a parent for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmileRatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams. Attaching stays
    // false here and is done by addView below, so root is the layout's own root in both cases.
    View root = inflater.inflate(R.layout.smile_rating_component, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root of this layout. The ConstraintLayout cast runs only after all children are
   * found, so a wrong root type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static SmileRatingComponentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after any break it holds the ID that just failed.
    int id;
    // Leaving this block early keeps in id the first view that could not be found.
    missingId: {
      // Each cast runs before its null check, so a view of the wrong type throws
      // ClassCastException here rather than leaving the block.
      id = R.id.clLegendComponent;
      ConstraintLayout clLegendComponent = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clLegendComponent == null) {
        break missingId;
      }

      id = R.id.clSmilesComponent;
      ConstraintLayout clSmilesComponent = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clSmilesComponent == null) {
        break missingId;
      }

      id = R.id.ivDislike;
      AppCompatImageView ivDislike = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivHate;
      AppCompatImageView ivHate = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHate == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLove;
      AppCompatImageView ivLove = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ivNeutral;
      AppCompatImageView ivNeutral = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivNeutral == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.labelText;
      LabelTextViewComponent labelText = (LabelTextViewComponent) ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.llSmilesImagesContainer;
      LinearLayoutCompat llSmilesImagesContainer = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (llSmilesImagesContainer == null) {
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

      return new SmileRatingComponentBinding((ConstraintLayout) rootView, clLegendComponent,
          clSmilesComponent, ivDislike, ivHate, ivLike, ivLove, ivNeutral, ivTooltip, labelText,
          llSmilesImagesContainer, tvError, tvLegendHigh, tvLegendLow, tvTitle, view);
    }
    // Reached only through a break. Example: if clLegendComponent, clSmilesComponent and ivDislike
    // are found but ivHate is not, the fourth check breaks out and the message names ivHate's
    // resource, even if tvTitle is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
