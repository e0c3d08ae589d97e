/*
 * Binds the left arrow, right arrow and reload icon of the web_view_bottom_nav layout. inflate
 * puts the layout's children straight into the given parent, which must be non-null, and binds the
 * parent, so getRoot() is that parent. bind may also be used on any view that already holds views
 * with these IDs.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import com.ralretia.app.R;
import views.ViewFinder;

/**
 * Holds the views of the web_view_bottom_nav layout, which its view inflates into itself.
 */
public final class WebViewBottomNavBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView webViewBottomNavLeftArrow;

  @NonNull
  public final AppCompatImageView webViewBottomNavRightArrow;

  @NonNull
  public final AppCompatImageView reloadButton;

  private WebViewBottomNavBinding(@NonNull View rootView, @NonNull AppCompatImageView webViewBottomNavLeftArrow, @NonNull AppCompatImageView webViewBottomNavRightArrow, @NonNull AppCompatImageView reloadButton) {
    this.rootView = rootView;
    this.webViewBottomNavLeftArrow = webViewBottomNavLeftArrow;
    this.webViewBottomNavRightArrow = webViewBottomNavRightArrow;
    this.reloadButton = reloadButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBottomNavBinding bind(@NonNull View rootView) {
    int id;
    // The left arrow is looked up first, then the right arrow, then the reload icon. On the first
    // null lookup id still holds that ID, so the message names web_view_bottom_nav_right_arrow
    // when only the right arrow is missing.
    missingId: {
      id = R.id.web_view_bottom_nav_left_arrow;
      AppCompatImageView webViewBottomNavLeftArrow = ViewFinder.findChildViewById(rootView, id);
      if (webViewBottomNavLeftArrow == null) {
        break missingId;
      }

      id = R.id.web_view_bottom_nav_right_arrow;
      AppCompatImageView webViewBottomNavRightArrow = ViewFinder.findChildViewById(rootView, id);
      if (webViewBottomNavRightArrow == null) {
        break missingId;
      }

      id = R.id.web_view_bottom_nav_reload;
      AppCompatImageView reloadButton = ViewFinder.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      return new WebViewBottomNavBinding(rootView, webViewBottomNavLeftArrow, webViewBottomNavRightArrow, reloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewBottomNavBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so its return value, the parent, is not
    // needed, and bind runs on parent directly.
    inflater.inflate(R.layout.web_view_bottom_nav, parent);
    return bind(parent);
  }
}
