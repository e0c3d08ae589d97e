/*
 * Wraps a layout holding one animated image view, so callers read it as a field instead of
 * searching the view tree. inflate adds the layout's views straight into the given parent and then
 * binds that parent. bind alone works on any view that already contains the image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;
import views.ViewFinder;

public final class AnimationImageBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMAnimationImageView animationImage;

  private AnimationImageBinding(@NonNull View rootView,
      @NonNull CMAnimationImageView animationImage) {
    this.rootView = rootView;
    this.animationImage = animationImage;
  }

  @NonNull
  public static AnimationImageBinding bind(@NonNull View rootView) {
    // A null lookup result counts as a missing view, and the id's resource name goes into the
    // exception so the broken layout can be found.
    CMAnimationImageView animationImage = ViewFinder.findChildViewById(rootView, ErrorCodes.animationImage);
    if (animationImage == null) {
      String missingId = rootView.getResources().getResourceName(ErrorCodes.animationImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AnimationImageBinding(rootView, animationImage);
  }

  @NonNull
  public static AnimationImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no third argument, the inflater attaches the views to parent, so
    // parent is what bind receives.
    inflater.inflate(LayoutIds.animationImage, parent);
    return AnimationImageBinding.bind(parent);
  }
}
