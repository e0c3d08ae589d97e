/*
 * Binds the main form dialog layout, whose ConstraintLayout root holds navigation controls
 * (btnPrevious, btnContinueOrSend, ivArrowBack), a title area, a horizontal progress bar, a dot
 * view, a language button, a branding row, an AwaitButton and a nested scroll view with inner
 * parent layouts. inflate creates the view tree and calls bind. bind resolves sixteen children by
 * id in a fixed order, then uses the root itself for viewRoot and constructs the binding. Any
 * missing child stops bind with an exception naming it, so a returned binding has every field set.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.customviews.LanguageButton;
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.await.AwaitButton;
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.dotview.ToggleDotViewComponent;

public final class MainFormDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AwaitButton awaitButton;

  @NonNull
  public final AppCompatButton btnContinueOrSend;

  @NonNull
  public final AppCompatButton btnPrevious;

  /**
   * The view with this id must be a LinearLayoutCompat. bind assigns the lookup result to that
   * type, so a view of another class fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clBrandingContainer;

  @NonNull
  public final ConstraintLayout clDotView;

  @NonNull
  public final ConstraintLayout clPageBreaker;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivArrowBack;

  /**
   * LanguageButton and ToggleDotViewComponent are this SDK's own view classes. The layout must
   * declare these ids with exactly those classes for the casts in bind to succeed.
   */
  @NonNull
  public final LanguageButton languageButton;

  @NonNull
  public final ToggleDotViewComponent oblanorDotView;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final LinearLayoutCompat parentLinearLayout;

  @NonNull
  public final NestedScrollView parentNestedScrollView;

  @NonNull
  public final ProgressBar pbHorizontal;

  @NonNull
  public final AppCompatTextView tvBrandingText;

  @NonNull
  public final AppCompatTextView tvFormTitle;

  /**
   * viewRoot refers to the same object as rootView. It is public, while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private MainFormDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AwaitButton awaitButton, @NonNull AppCompatButton btnContinueOrSend,
      @NonNull AppCompatButton btnPrevious, @NonNull LinearLayoutCompat clBrandingContainer,
      @NonNull ConstraintLayout clDotView, @NonNull ConstraintLayout clPageBreaker,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivArrowBack,
      @NonNull LanguageButton languageButton, @NonNull ToggleDotViewComponent oblanorDotView,
      @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull LinearLayoutCompat parentLinearLayout,
      @NonNull NestedScrollView parentNestedScrollView, @NonNull ProgressBar pbHorizontal,
      @NonNull AppCompatTextView tvBrandingText, @NonNull AppCompatTextView tvFormTitle,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.awaitButton = awaitButton;
    this.btnContinueOrSend = btnContinueOrSend;
    this.btnPrevious = btnPrevious;
    this.clBrandingContainer = clBrandingContainer;
    this.clDotView = clDotView;
    this.clPageBreaker = clPageBreaker;
    this.clTitle = clTitle;
    this.ivArrowBack = ivArrowBack;
    this.languageButton = languageButton;
    this.oblanorDotView = oblanorDotView;
    this.parentConstraintLayout = parentConstraintLayout;
    this.parentLinearLayout = parentLinearLayout;
    this.parentNestedScrollView = parentNestedScrollView;
    this.pbHorizontal = pbHorizontal;
    this.tvBrandingText = tvBrandingText;
    this.tvFormTitle = tvFormTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFormDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFormDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params that match
    // parent's type, without adding it. The addView below does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_form_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFormDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the absent view. Of the sixteen
    // lookups, only the first missing one in this order is reported, and the views after it are
    // not searched.
    missingId: {
      id = R.id.awaitButton;
      AwaitButton awaitButton = ViewBindings.findChildViewById(rootView, id);
      if (awaitButton == null) {
        break missingId;
      }

      id = R.id.btnContinueOrSend;
      AppCompatButton btnContinueOrSend = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueOrSend == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.clBrandingContainer;
      LinearLayoutCompat clBrandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBrandingContainer == null) {
        break missingId;
      }

      id = R.id.clDotView;
      ConstraintLayout clDotView = ViewBindings.findChildViewById(rootView, id);
      if (clDotView == null) {
        break missingId;
      }

      id = R.id.clPageBreaker;
      ConstraintLayout clPageBreaker = ViewBindings.findChildViewById(rootView, id);
      if (clPageBreaker == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      AppCompatImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.languageButton;
      LanguageButton languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.oblanorDotView;
      ToggleDotViewComponent oblanorDotView = ViewBindings.findChildViewById(rootView, id);
      if (oblanorDotView == null) {
        break missingId;
      }

      // parentConstraintLayout is found by id below the root, so it is a different object from
      // viewRoot, which is the root.
      id = R.id.parentConstraintLayout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.parentLinearLayout;
      LinearLayoutCompat parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.parentNestedScrollView;
      NestedScrollView parentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.pbHorizontal;
      ProgressBar pbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (pbHorizontal == null) {
        break missingId;
      }

      id = R.id.tvBrandingText;
      AppCompatTextView tvBrandingText = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingText == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      AppCompatTextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // The root is not searched by id but cast directly. A root of any type other than
      // ConstraintLayout throws a ClassCastException here, even after all sixteen lookups have
      // succeeded.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new MainFormDialogFragmentBinding((ConstraintLayout) rootView, awaitButton,
          btnContinueOrSend, btnPrevious, clBrandingContainer, clDotView, clPageBreaker, clTitle,
          ivArrowBack, languageButton, oblanorDotView, parentConstraintLayout, parentLinearLayout,
          parentNestedScrollView, pbHorizontal, tvBrandingText, tvFormTitle, viewRoot);
    }
    // Reached only through a break. getResourceName renders the id as package:type/entry, so the
    // message ends with ":id/" and the field's name, such as ":id/tvFormTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
