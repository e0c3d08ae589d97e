/*
 * Binds the bar_rating_component layout to typed fields: a legend area with high and low labels, a
 * title, a tooltip icon, an error text, a container layout and six plain views, five of them named
 * viewHate, viewDislike, viewNeutral, viewLike and viewLove. inflate builds the layout and passes
 * its root to bind. bind looks up all fourteen children by ID and either returns one fully
 * populated instance or throws. The fields are final and set once in the private constructor, so a
 * binding always points at the views of one inflated tree.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;

import androidx.viewbinding.ViewBindings;

public final class BarRatingComponentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLegendComponent;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final LinearLayoutCompat llViewsContainer;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLegendHigh;

  @NonNull
  public final AppCompatTextView tvLegendLow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so bind does no cast for it; the same holds for the five view fields
   * below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDislike;

  @NonNull
  public final View viewHate;

  @NonNull
  public final View viewLike;

  @NonNull
  public final View viewLove;

  @NonNull
  public final View viewNeutral;

  private BarRatingComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendComponent, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView ivTooltip, @NonNull LinearLayoutCompat llViewsContainer,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLegendHigh,
      @NonNull AppCompatTextView tvLegendLow, @NonNull AppCompatTextView tvTitle,
      @NonNull View view, @NonNull View viewDislike, @NonNull View viewHate, @NonNull View viewLike,
      @NonNull View viewLove, @NonNull View viewNeutral) {
    this.rootView = rootView;
    this.clLegendComponent = clLegendComponent;
    this.constraintLayout = constraintLayout;
    this.ivTooltip = ivTooltip;
    this.llViewsContainer = llViewsContainer;
    this.tvError = tvError;
    this.tvLegendHigh = tvLegendHigh;
    this.tvLegendLow = tvLegendLow;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewDislike = viewDislike;
    this.viewHate = viewHate;
    this.viewLike = viewLike;
    this.viewLove = viewLove;
    this.viewNeutral = viewNeutral;
  }

  /**
   * Returns the same object bind received as its argument, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as View for code that needs only the base type.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static BarRatingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without parent layout parameters, so layout_ attributes
    // on the layout's root element are not applied, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarRatingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached; it is added to parent by hand only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bar_rating_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarRatingComponentBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    // Labeled block: any missing view breaks out with id still holding that view's ID, skipping
    // the return below. The end of the block is only passed through the return. Lookups run in
    // field order, so when several views are absent the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.clLegendComponent;
      ConstraintLayout clLegendComponent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLegendComponent == null) {
        break missingId;
      }

      // Each lookup is cast to its field's type, so a view found with this ID but of another class
      // throws ClassCastException here rather than yielding null.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.llViewsContainer;
      LinearLayoutCompat llViewsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llViewsContainer == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLegendHigh;
      AppCompatTextView tvLegendHigh = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegendHigh == null) {
        break missingId;
      }

      id = R.id.tvLegendLow;
      AppCompatTextView tvLegendLow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegendLow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewDislike;
      View viewDislike = ViewBindings.findChildViewById(rootView, id);
      if (viewDislike == null) {
        break missingId;
      }

      id = R.id.viewHate;
      View viewHate = ViewBindings.findChildViewById(rootView, id);
      if (viewHate == null) {
        break missingId;
      }

      id = R.id.viewLike;
      View viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.viewLove;
      View viewLove = ViewBindings.findChildViewById(rootView, id);
      if (viewLove == null) {
        break missingId;
      }

      id = R.id.viewNeutral;
      View viewNeutral = ViewBindings.findChildViewById(rootView, id);
      if (viewNeutral == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout, so binding a tree whose root is another
      // ViewGroup type throws ClassCastException even after all children were found.
      return new BarRatingComponentBinding((ConstraintLayout) rootView, clLegendComponent,
          constraintLayout, ivTooltip, llViewsContainer, tvError, tvLegendHigh, tvLegendLow,
          tvTitle, view, viewDislike, viewHate, viewLike, viewLove, viewNeutral);
    }
    // Example: if every view up to tvTitle is found but view is absent, id still equals R.id.view,
    // and the message ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
