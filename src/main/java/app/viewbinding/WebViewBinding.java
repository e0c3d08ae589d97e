/*
 * Binds a layout whose root is a ConstraintLayout holding a web view, back, close and text
 * buttons, a bottom navigation view, a full-screen error view, a loading view, a progress bar, a
 * divider and a guideline. inflate builds the tree detached, may add it to a parent, and binds
 * from the tree's own root, which getRoot later returns. bind checks the ten views in order and
 * returns a holder only when every one is present, so callers can use each field without null
 * checks.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.Ids;
import app.resources2.Menus;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.component.webview.views.CMWebView;
import com.ralretia.app.common_presentation.component.webview.views.WebViewBottomNavigation;
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton;
import com.ralretia.app.common_presentation.ui.components.button.CMCloseButton;
import com.ralretia.app.common_presentation.ui.components.button.CMTextButton;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import views.ViewFinder;

public final class WebViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CMWebView webView;

  @NonNull
  public final CMBackButton backButton;

  @NonNull
  public final WebViewBottomNavigation bottomNavigation;

  @NonNull
  public final CMTextButton textButton;

  @NonNull
  public final CMCloseButton closeButton;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;
  private WebViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull CMWebView webView,
      @NonNull CMBackButton backButton, @NonNull WebViewBottomNavigation bottomNavigation,
      @NonNull CMTextButton textButton, @NonNull CMCloseButton closeButton,
      @NonNull CMFullScreenError errorView, @NonNull CMLoadingView loadingView,
      @NonNull ProgressBar progressBar, @NonNull View divider, @NonNull Guideline guideline) {
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.backButton = backButton;
    this.bottomNavigation = bottomNavigation;
    this.textButton = textButton;
    this.closeButton = closeButton;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.divider = divider;
    this.guideline = guideline;
  }
  /**
   * Returns the root passed to bind. After inflate, this is the newly inflated layout, not the
   * parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootLayout) {
    int id;
    // Each of the ten lookups assigns id before searching, so the break leaves id on the first
    // missing view. With the divider absent, the message names the divider's id even though eight
    // views were already found.
    missingId: {
      id = Ids.webViewContent;
      CMWebView webView = ViewFinder.findChildViewById(rootLayout, id);
      if (webView == null) {
        break missingId;
      }

      id = Ids.webViewBackButton;
      CMBackButton backButton = ViewFinder.findChildViewById(rootLayout, id);
      if (backButton == null) {
        break missingId;
      }

      id = Ids.webViewBottomNavigation;
      WebViewBottomNavigation bottomNavigation = ViewFinder.findChildViewById(rootLayout, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = Ids.webViewTextButton;
      CMTextButton textButton = ViewFinder.findChildViewById(rootLayout, id);
      if (textButton == null) {
        break missingId;
      }

      id = Ids.webViewCloseButton;
      CMCloseButton closeButton = ViewFinder.findChildViewById(rootLayout, id);
      if (closeButton == null) {
        break missingId;
      }

      id = Ids.webViewErrorView;
      CMFullScreenError errorView = ViewFinder.findChildViewById(rootLayout, id);
      if (errorView == null) {
        break missingId;
      }

      id = Ids.webViewLoadingView;
      CMLoadingView loadingView = ViewFinder.findChildViewById(rootLayout, id);
      if (loadingView == null) {
        break missingId;
      }

      id = Ids.webViewProgressBar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootLayout, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.webViewDivider;
      View divider = ViewFinder.findChildViewById(rootLayout, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.webViewGuideline;
      Guideline guideline = ViewFinder.findChildViewById(rootLayout, id);
      if (guideline == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups. A root of another type therefore fails
      // with ClassCastException only once every view is found, while a missing view is reported
      // first.
      return new WebViewBinding((ConstraintLayout) rootLayout, webView, backButton, bottomNavigation,
          textButton, closeButton, errorView, loadingView, progressBar, divider, guideline);
    }
    // getResourceName turns the integer id into a readable resource name for the message.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false attaches nothing yet but lets parent supply layout params. When
    // attachToParent is true, the view is then added to parent, which must be non-null.
    View root = inflater.inflate(Menus.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
