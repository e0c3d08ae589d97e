/*
 * Wraps the exit_page_component layout, giving typed access to its root ConstraintLayout, a
 * FontAwesomeTextView and a description text view. inflate creates the tree, attaching it to
 * parent only if asked, then hands the root to bind. bind looks up both children by id and throws
 * a NullPointerException naming the first missing one, so any binding it returns has both fields
 * set.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.font.FontAwesomeTextView;

import views.ViewFinder;

/**
 * Instances come only from bind, after both required children were found.
 */
public final class ExitPageComponentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAwesomeTextView faTvCheck;

  @NonNull
  public final AppCompatTextView tvExitDescription;

  private ExitPageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAwesomeTextView faTvCheck, @NonNull AppCompatTextView tvExitDescription) {
    this.rootView = rootView;
    this.faTvCheck = faTvCheck;
    this.tvExitDescription = tvExitDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitPageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitPageComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here means the returned value is the inflated root rather than parent; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.exit_page_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitPageComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. If faTvCheck is missing,
    // id stays R.id.faTvCheck and tvExitDescription is never searched.
    missingId: {
      id = R.id.faTvCheck;
      FontAwesomeTextView faTvCheck = ViewFinder.findChild(rootView, id);
      if (faTvCheck == null) {
        break missingId;
      }

      id = R.id.tvExitDescription;
      AppCompatTextView tvExitDescription = ViewFinder.findChild(rootView, id);
      if (tvExitDescription == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new ExitPageComponentBinding((ConstraintLayout) rootView, faTvCheck,
          tvExitDescription);
    }
    // Turns the failing numeric id into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
