/*
 * Wraps the drop_down_component layout, exposing its root ConstraintLayout and six required
 * children, among them a MaterialAutoCompleteTextView, its TextInputLayout and a SingleLineInput.
 * inflate creates the tree and passes the root to bind. bind resolves each child in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.customviews.SingleLineInput;

import views.ViewFinder;

public final class DropDownComponentBinding {
  /**
   * Exposed only through getRoot, as the ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actvDropDown;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final SingleLineInput singleLineInput;

  @NonNull
  public final TextInputLayout tilDropDown;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, which passes in already-checked non-null views.
   */
  private DropDownComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView actvDropDown, @NonNull AppCompatImageView ivTooltip,
      @NonNull SingleLineInput singleLineInput, @NonNull TextInputLayout tilDropDown,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actvDropDown = actvDropDown;
    this.ivTooltip = ivTooltip;
    this.singleLineInput = singleLineInput;
    this.tilDropDown = tilDropDown;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of parent; attaching is done
    // separately so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.drop_down_component, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The break leaves id at the failing lookup. If singleLineInput is absent, id is
    // R.id.singleLineInput on exit, and tilDropDown, tvError and tvTitle are never searched.
    missingId: {
      id = R.id.actvDropDown;
      MaterialAutoCompleteTextView actvDropDown = ViewFinder.findChild(rootView, id);
      if (actvDropDown == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = ViewFinder.findChild(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.singleLineInput;
      // The view with this id must be a SingleLineInput for this assignment to work.
      SingleLineInput singleLineInput = ViewFinder.findChild(rootView, id);
      if (singleLineInput == null) {
        break missingId;
      }

      id = R.id.tilDropDown;
      TextInputLayout tilDropDown = ViewFinder.findChild(rootView, id);
      if (tilDropDown == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewFinder.findChild(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findChild(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null; the root cast needs a
      // ConstraintLayout root.
      return new DropDownComponentBinding((ConstraintLayout) rootView, actvDropDown, ivTooltip,
          singleLineInput, tilDropDown, tvError, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
