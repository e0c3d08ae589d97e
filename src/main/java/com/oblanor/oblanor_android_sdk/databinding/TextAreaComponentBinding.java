/*
 * Inflates or wraps text_area_component and exposes its required views: a TextInputLayout, a
 * TextInputEditText, an image view and two text views. Both inflate overloads hand the root to
 * bind. bind looks up the five children by ID in order and either builds the binding or throws a
 * NullPointerException naming the first ID not found.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class TextAreaComponentBinding {
  /**
   * Read through getRoot; bind casts the given view to ConstraintLayout once all five children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up from the root by its own ID rather than reached through tilInputText, and must be a
   * TextInputEditText or subclass.
   */
  @NonNull
  public final TextInputEditText etInputText;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final TextInputLayout tilInputText;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only once all lookups succeed, so no field is ever null.
   */
  private TextAreaComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etInputText, @NonNull AppCompatImageView ivTooltip,
      @NonNull TextInputLayout tilInputText, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etInputText = etInputText;
    this.ivTooltip = ivTooltip;
    this.tilInputText = tilInputText;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TextAreaComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAreaComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the layout's own root is returned. addView below attaches it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_area_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAreaComponentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the one that failed.
    int id;
    // Leaving this block early keeps in id the first view that could not be found.
    missingId: {
      id = R.id.etInputText;
      TextInputEditText etInputText = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.tilInputText;
      TextInputLayout tilInputText = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (tilInputText == null) {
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

      return new TextAreaComponentBinding((ConstraintLayout) rootView, etInputText, ivTooltip,
          tilInputText, tvError, tvTitle);
    }
    // Example: if etInputText is found but ivTooltip is not, the second check breaks out and the
    // message names ivTooltip, whatever the state of the later three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
