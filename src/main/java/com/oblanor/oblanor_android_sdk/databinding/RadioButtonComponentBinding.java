/*
 * Inflates or wraps the radio_button_component layout and hands out typed references to its seven
 * named child views. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. bind then either builds the instance through the private constructor or throws
 * naming the first id it could not find. The fields are final and set once, so a binding reflects
 * the view tree as it was at bind time.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.customviews.SingleLineInput;

import views.ViewFinder;

public final class RadioButtonComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final SingleLineInput etOtherOptionChip;

  @NonNull
  public final SingleLineInput etOtherOptionsRadioGroup;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances only come from bind, after every argument has been checked non-null.
   */
  private RadioButtonComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull SingleLineInput etOtherOptionChip,
      @NonNull SingleLineInput etOtherOptionsRadioGroup, @NonNull AppCompatImageView ivTooltip,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.etOtherOptionChip = etOtherOptionChip;
    this.etOtherOptionsRadioGroup = etOtherOptionsRadioGroup;
    this.ivTooltip = ivTooltip;
    this.radioGroup = radioGroup;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching. Attaching is done below only when asked, so a true flag with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.radio_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // exception after it names the first missing view in check order. For example, if chipGroup is
    // found but etOtherOptionChip is not, the message names etOtherOptionChip and later views are
    // never looked up.
    missingId: {
      id = R.id.chipGroup;
      // The cast throws ClassCastException if a view with this id exists but has another type;
      // only a null result is reported as missing.
      ChipGroup chipGroup = (ChipGroup) ViewFinder.findChildView(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.etOtherOptionChip;
      SingleLineInput etOtherOptionChip = (SingleLineInput) ViewFinder.findChildView(rootView, id);
      if (etOtherOptionChip == null) {
        break missingId;
      }

      id = R.id.etOtherOptionsRadioGroup;
      SingleLineInput etOtherOptionsRadioGroup =
          (SingleLineInput) ViewFinder.findChildView(rootView, id);
      if (etOtherOptionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildView(rootView, id);
      if (radioGroup == null) {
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

      return new RadioButtonComponentBinding((ConstraintLayout) rootView, chipGroup,
          etOtherOptionChip, etOtherOptionsRadioGroup, ivTooltip, radioGroup, tvError, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
