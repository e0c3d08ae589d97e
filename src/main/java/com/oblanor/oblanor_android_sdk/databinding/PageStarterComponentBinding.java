/*
 * Provides typed access to the page_starter_component layout: a tooltip icon, a description text
 * and a title text under a ConstraintLayout root. The inflate overloads build the layout and
 * delegate to bind. bind finds the three children by ID, throws naming the first one that is
 * absent, and otherwise calls the private constructor.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class PageStarterComponentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PageStarterComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTooltip, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTooltip = ivTooltip;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStarterComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStarterComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root rather than the parent, which is what
    // bind expects. addView then attaches the root when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.page_starter_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStarterComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivTooltip, then tvDescription, then tvTitle. id is reassigned before each one, so
    // if, say, tvDescription is absent, the break leaves id at R.id.tvDescription and tvTitle is
    // not searched.
    missingId: {
      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the only successful path. It casts the root to ConstraintLayout, which fails with
      // ClassCastException for any other root type.
      return new PageStarterComponentBinding((ConstraintLayout) rootView, ivTooltip, tvDescription,
          tvTitle);
    }
    // The stored ID is resolved to its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
