/*
 * Gives typed access to the web view fragment layout and its required child views. Either inflate
 * overload passes the inflated root to bind, which finds each child by ID in a fixed order and
 * throws NullPointerException naming the first absent one. The root itself is exposed twice,
 * through getRoot and through the rootLayout field.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.oblanor_android_sdk.R;
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.custom.ScrollableWebView;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by ID lookup, so it can
   * never be the view reported missing.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvWebViewFormTitle;

  @NonNull
  public final ScrollableWebView webView;

  @NonNull
  public final ConstraintLayout webViewToolbar;

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always receives the CoordinatorLayout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup; on a break it names the missing view. If the layout
      // lacked ivClose, for instance, id would hold R.id.ivClose and progressBar and later views
      // would not be searched.
      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast without a null check because rootView is already required non-null; a
      // root of another type throws ClassCastException here, before the remaining lookups.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tvWebViewFormTitle;
      AppCompatTextView tvWebViewFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebViewFormTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      ScrollableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewToolbar;
      ConstraintLayout webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object is passed twice, once as
      // the private root and once as rootLayout.
      return new WebviewFragmentBinding((CoordinatorLayout) rootView, dialogContainer, ivClose,
          progressBar, rootLayout, tvWebViewFormTitle, webView, webViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WebviewFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull AppCompatImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull AppCompatTextView tvWebViewFormTitle, @NonNull ScrollableWebView webView,
      @NonNull ConstraintLayout webViewToolbar) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvWebViewFormTitle = tvWebViewFormTitle;
    this.webView = webView;
    this.webViewToolbar = webViewToolbar;
  }
}
