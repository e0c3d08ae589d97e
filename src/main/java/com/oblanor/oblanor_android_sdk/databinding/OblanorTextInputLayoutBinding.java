/*
 * Maps the oblanor_text_input_layout layout onto fields for an inner ConstraintLayout, an edit
 * text, a hint text view and a positioning view. Callers either inflate the layout through this
 * class or pass an existing root to bind. bind checks the four children in order and constructs
 * the binding only when all are present. getRoot returns the outer ConstraintLayout.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

/**
 * Holds typed references into oblanor_text_input_layout. Every field is set once in bind and is
 * non-null afterwards, because bind throws instead of returning a partial binding.
 */
public final class OblanorTextInputLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customTextInputLayout;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final View viewPositionHolder;

  private OblanorTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customTextInputLayout, @NonNull AppCompatEditText etInput,
      @NonNull AppCompatTextView tvHint, @NonNull View viewPositionHolder) {
    this.rootView = rootView;
    this.customTextInputLayout = customTextInputLayout;
    this.etInput = etInput;
    this.tvHint = tvHint;
    this.viewPositionHolder = viewPositionHolder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblanorTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OblanorTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the return value, and the parent's
    // layout params still shape it. The explicit addView does the attaching, so parent cannot be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.oblanor_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblanorTextInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve every lookup. id is updated before each search,
    // so a break leaves it naming the failing view. For example, if etInput is missing,
    // customTextInputLayout has already been found, id is R.id.etInput, and tvHint and
    // viewPositionHolder are never searched.
    missingId: {
      id = R.id.customTextInputLayout;
      ConstraintLayout customTextInputLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (customTextInputLayout == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = (AppCompatEditText) ViewFinder.findChildView(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.viewPositionHolder;
      // The result is typed as a plain View, so no cast applies and any view type with this ID is
      // accepted.
      View viewPositionHolder = ViewFinder.findChildView(rootView, id);
      if (viewPositionHolder == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new OblanorTextInputLayoutBinding((ConstraintLayout) rootView, customTextInputLayout,
          etInput, tvHint, viewPositionHolder);
    }
    // The first missing ID in lookup order is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
