/*
 * Binds the three views of the cm_big_image_fab layout (an active indicator, a button frame and an
 * image) to typed fields. inflate puts the layout's children straight into the parent and binds
 * the parent, which becomes getRoot(). bind fails with a NullPointerException naming the first ID
 * the lookup does not find, checked in the order indicator, button, image.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import com.ralretia.app.R;
import views.ViewFinder;

/**
 * Holds the views of the cm_big_image_fab layout, which its view inflates into itself.
 */
public final class CmBigImageFabBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bigImageFabActiveIndicator;

  @NonNull
  public final FrameLayout button;

  @NonNull
  public final AppCompatImageView image;

  private CmBigImageFabBinding(@NonNull View rootView, @NonNull View bigImageFabActiveIndicator, @NonNull FrameLayout button, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.bigImageFabActiveIndicator = bigImageFabActiveIndicator;
    this.button = button;
    this.image = image;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CmBigImageFabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that view's ID.
    // The block returns only when all three are found, so the two lines after it run only on
    // failure.
    missingId: {
      id = R.id.big_image_fab_active_indicator;
      View bigImageFabActiveIndicator = ViewFinder.findChildViewById(rootView, id);
      if (bigImageFabActiveIndicator == null) {
        break missingId;
      }

      id = R.id.big_image_fab_button;
      FrameLayout button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.big_image_fab_image;
      AppCompatImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CmBigImageFabBinding(rootView, bigImageFabActiveIndicator, button, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CmBigImageFabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cm_big_image_fab, parent);
    return bind(parent);
  }
}
