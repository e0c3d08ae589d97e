/*
 * Wraps the customer_effort_score_component layout, giving typed access to its root
 * ConstraintLayout and ten required children, among them legend texts, a LinearLayoutCompat
 * container, a LabelTextViewComponent and an error text. inflate creates the tree and passes its
 * root to bind. bind checks each id in order and builds the binding only if all ten resolve;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class CustomerEffortScoreComponentBinding {
  /**
   * Returned by getRoot; holds the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLegendComponent;

  @NonNull
  public final ConstraintLayout clViewsContainer;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final LinearLayoutCompat llViews;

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
   * Typed as plain View, so any view class carrying R.id.view in the layout satisfies the lookup.
   */
  @NonNull
  public final View view;

  private CustomerEffortScoreComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendComponent, @NonNull ConstraintLayout clViewsContainer,
      @NonNull AppCompatImageView ivTooltip, @NonNull LinearLayoutCompat llViews,
      @NonNull LabelTextViewComponent textLabel, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvLegendHigh, @NonNull AppCompatTextView tvLegendLow,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clLegendComponent = clLegendComponent;
    this.clViewsContainer = clViewsContainer;
    this.ivTooltip = ivTooltip;
    this.llViews = llViews;
    this.textLabel = textLabel;
    this.tvError = tvError;
    this.tvLegendHigh = tvLegendHigh;
    this.tvLegendLow = tvLegendLow;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerEffortScoreComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerEffortScoreComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned object the inflated root rather than parent, while parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.customer_effort_score_component, parent, false);
    // A true flag with a null parent fails in addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerEffortScoreComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null result breaks out with id left at the failing lookup. For example, a layout
    // without tvLegendLow leaves id as R.id.tvLegendLow, and tvTitle and view are never looked up.
    missingId: {
      id = R.id.clLegendComponent;
      ConstraintLayout clLegendComponent = ViewFinder.findChild(rootView, id);
      if (clLegendComponent == null) {
        break missingId;
      }

      id = R.id.clViewsContainer;
      ConstraintLayout clViewsContainer = ViewFinder.findChild(rootView, id);
      if (clViewsContainer == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = ViewFinder.findChild(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.llViews;
      LinearLayoutCompat llViews = ViewFinder.findChild(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.textLabel;
      // The lookup result is assigned to the custom LabelTextViewComponent type, so the view with
      // this id must be that class.
      LabelTextViewComponent textLabel = ViewFinder.findChild(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewFinder.findChild(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLegendHigh;
      AppCompatTextView tvLegendHigh = ViewFinder.findChild(rootView, id);
      if (tvLegendHigh == null) {
        break missingId;
      }

      id = R.id.tvLegendLow;
      AppCompatTextView tvLegendLow = ViewFinder.findChild(rootView, id);
      if (tvLegendLow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findChild(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewFinder.findChild(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new CustomerEffortScoreComponentBinding((ConstraintLayout) rootView,
          clLegendComponent, clViewsContainer, ivTooltip, llViews, textLabel, tvError, tvLegendHigh,
          tvLegendLow, tvTitle, view);
    }
    // Converts the integer id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
