/*
 * Inflates or wraps the screenshot_component layout and exposes six typed child views: an action
 * button, a check box, two image views and two text views. inflate builds the view tree and passes
 * it to bind, which looks each child up by id. bind either returns a fully populated binding
 * through the private constructor or throws on the first id that yields null. Fields are final and
 * never reassigned after bind.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class ScreenshotComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatCheckBox cbSendScreenshot;

  @NonNull
  public final AppCompatImageView ivScreenShot;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what lets each public field
   * be marked NonNull.
   */
  private ScreenshotComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatCheckBox cbSendScreenshot,
      @NonNull AppCompatImageView ivScreenShot, @NonNull AppCompatImageView ivTooltip,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cbSendScreenshot = cbSendScreenshot;
    this.ivScreenShot = ivScreenShot;
    this.ivTooltip = ivTooltip;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens only through the addView below, so a
    // caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.screenshot_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotComponentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnAction, cbSendScreenshot, ivScreenShot, ivTooltip, tvError, then tvTitle. id
    // always holds the id of the lookup in progress, so if both ivTooltip and tvError are absent
    // the message names ivTooltip and tvError is never searched.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = (AppCompatButton) ViewFinder.findChildView(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cbSendScreenshot;
      // A found view of a different type fails this cast with ClassCastException rather than
      // producing the missing-view error.
      AppCompatCheckBox cbSendScreenshot =
          (AppCompatCheckBox) ViewFinder.findChildView(rootView, id);
      if (cbSendScreenshot == null) {
        break missingId;
      }

      id = R.id.ivScreenShot;
      AppCompatImageView ivScreenShot = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivTooltip == null) {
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

      return new ScreenshotComponentBinding((ConstraintLayout) rootView, btnAction,
          cbSendScreenshot, ivScreenShot, ivTooltip, tvError, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
