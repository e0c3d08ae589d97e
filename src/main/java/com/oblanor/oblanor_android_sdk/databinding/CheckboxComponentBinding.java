/*
 * Binds the checkbox_component layout. It holds a ChipGroup and a LinearLayoutCompat named
 * llCheckBoxes, with SingleLineInput fields named etOtherOptionChip and etOtherOptionCheckBoxes
 * alongside them, plus a title, a tooltip icon and an error text. inflate builds the layout under
 * a ConstraintLayout root and calls bind. bind resolves all seven children by ID and returns one
 * binding, or throws for the first absent ID. Both pairs must be present, so a layout that drops
 * either one fails to bind.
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

import com.google.android.material.chip.ChipGroup;
import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.customviews.SingleLineInput;

import androidx.viewbinding.ViewBindings;

public final class CheckboxComponentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * SingleLineInput is a class from the SDK's ui.customviews package; bind casts the found view to
   * it, so the layout entry for this ID must be that class or a subclass.
   */
  @NonNull
  public final SingleLineInput etOtherOptionCheckBoxes;

  @NonNull
  public final SingleLineInput etOtherOptionChip;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final LinearLayoutCompat llCheckBoxes;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Argument order must match the call in bind. Two parameters share the SingleLineInput type, so
   * swapping etOtherOptionCheckBoxes and etOtherOptionChip would still compile but bind each field
   * to the wrong view.
   */
  private CheckboxComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull SingleLineInput etOtherOptionCheckBoxes,
      @NonNull SingleLineInput etOtherOptionChip, @NonNull AppCompatImageView ivTooltip,
      @NonNull LinearLayoutCompat llCheckBoxes, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.etOtherOptionCheckBoxes = etOtherOptionCheckBoxes;
    this.etOtherOptionChip = etOtherOptionChip;
    this.ivTooltip = ivTooltip;
    this.llCheckBoxes = llCheckBoxes;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CheckboxComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated without attaching and is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.checkbox_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxComponentBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order; the first null leaves its ID in id and jumps past the
    // return to the error path.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.etOtherOptionCheckBoxes;
      SingleLineInput etOtherOptionCheckBoxes = (SingleLineInput) ViewBindings.findChildViewById(rootView, id);
      if (etOtherOptionCheckBoxes == null) {
        break missingId;
      }

      id = R.id.etOtherOptionChip;
      SingleLineInput etOtherOptionChip = (SingleLineInput) ViewBindings.findChildViewById(rootView, id);
      if (etOtherOptionChip == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.llCheckBoxes;
      LinearLayoutCompat llCheckBoxes = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxes == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the bound tree has a
      // different root type.
      return new CheckboxComponentBinding((ConstraintLayout) rootView, chipGroup,
          etOtherOptionCheckBoxes, etOtherOptionChip, ivTooltip, llCheckBoxes, tvError, tvTitle);
    }
    // Example: with chipGroup present but etOtherOptionCheckBoxes absent, the message names
    // etOtherOptionCheckBoxes, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
