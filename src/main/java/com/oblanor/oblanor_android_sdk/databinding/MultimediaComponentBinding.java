/*
 * Turns the multimedia_component layout into an object with typed, final references to its image
 * view, title text and web view. Both inflate overloads create the layout and pass its root to
 * bind. Bind looks up each child by ID and calls the private constructor only after all three are
 * found. getRoot hands back the top ConstraintLayout so a caller can place it in a hierarchy.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class MultimediaComponentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageViewer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView wvWebViewVideoPlayer;

  private MultimediaComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImageViewer, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView wvWebViewVideoPlayer) {
    this.rootView = rootView;
    this.ivImageViewer = ivImageViewer;
    this.tvTitle = tvTitle;
    this.wvWebViewVideoPlayer = wvWebViewVideoPlayer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultimediaComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimediaComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout's own
    // root, not the parent, and bind gets the view it expects. Passing parent still lets its
    // layout params apply. When attachToParent is true, parent must be non-null, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.multimedia_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaComponentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the ID being tried. A break therefore leaves it naming the
    // first absent view in lookup order. For example, if the image view is found but tvTitle is
    // not, id is R.id.tvTitle when control reaches the throw.
    missingId: {
      id = R.id.ivImageViewer;
      AppCompatImageView ivImageViewer = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivImageViewer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvWebViewVideoPlayer;
      WebView wvWebViewVideoPlayer = (WebView) ViewFinder.findChildView(rootView, id);
      if (wvWebViewVideoPlayer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new MultimediaComponentBinding((ConstraintLayout) rootView, ivImageViewer, tvTitle,
          wvWebViewVideoPlayer);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
