package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.ralretia.app.R;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.component.webview.views.CMWebView;
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton;
import com.ralretia.app.common_presentation.ui.components.button.CMCloseButton;
import views.ViewFinder;

/**
 * Holds the six child views of the base_web_view layout and its FrameLayout root, which getRoot
 * returns.
 */
public final class BaseWebViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final CMWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final CMBackButton webViewBackButton;

  @NonNull
  public final CMCloseButton webViewCloseButton;

  @NonNull
  public final MaterialButton webViewChatButton;

  private BaseWebViewBinding(@NonNull FrameLayout rootLayout, @NonNull CMWebView webView,
      @NonNull ProgressBar progressBar, @NonNull CMFullScreenError errorView,
      @NonNull CMBackButton webViewBackButton, @NonNull CMCloseButton webViewCloseButton,
      @NonNull MaterialButton webViewChatButton) {
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.webViewBackButton = webViewBackButton;
    this.webViewCloseButton = webViewCloseButton;
    this.webViewChatButton = webViewChatButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_web_view_web_view;
      CMWebView webView = (CMWebView) ViewFinder.findChildView(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.base_web_view_progress;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.base_web_view_error;
      CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildView(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.base_web_view_back_button;
      CMBackButton webViewBackButton = (CMBackButton) ViewFinder.findChildView(rootView, id);
      if (webViewBackButton == null) {
        break missingId;
      }
      id = R.id.base_web_view_close_button;
      CMCloseButton webViewCloseButton = (CMCloseButton) ViewFinder.findChildView(rootView, id);
      if (webViewCloseButton == null) {
        break missingId;
      }
      id = R.id.base_web_view_chat_button;
      MaterialButton webViewChatButton = (MaterialButton) ViewFinder.findChildView(rootView, id);
      if (webViewChatButton == null) {
        break missingId;
      }
      return new BaseWebViewBinding((FrameLayout) rootView, webView, progressBar, errorView,
          webViewBackButton, webViewCloseButton, webViewChatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
