/*
 * Binds the maximized screenshot dialog layout, whose root is a LinearLayoutCompat holding a
 * single image view, ivMaximizedScreenshot.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.oblanor_android_sdk.R;

public final class MaximizedScreenshotDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field as a LinearLayoutCompat, narrowing the View return type of the
   * ViewBinding interface so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivMaximizedScreenshot;

  private MaximizedScreenshotDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivMaximizedScreenshot) {
    this.rootView = rootView;
    this.ivMaximizedScreenshot = ivMaximizedScreenshot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MaximizedScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaximizedScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params at inflate time only. The addView step does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.maximized_screenshot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaximizedScreenshotDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is absent, the break skips the return and the resource name of
    // ivMaximizedScreenshot goes into the exception message.
    missingId: {
      id = R.id.ivMaximizedScreenshot;
      AppCompatImageView ivMaximizedScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivMaximizedScreenshot == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the inflated root is not a LinearLayoutCompat.
      return new MaximizedScreenshotDialogBinding((LinearLayoutCompat) rootView,
          ivMaximizedScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
