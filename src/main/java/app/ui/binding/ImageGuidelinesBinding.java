/*
 * Binds an overlay, two images, two guidelines and a caption that LayoutIds.imageGuidelines
 * inflates directly into a caller's parent. inflate adds the layout's views to parent and binds
 * against parent, so every lookup searches the caller's ViewGroup and the stored root is that
 * parent. bind resolves six ids in order and throws on the first absent one, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.LayoutIds;
import resources.ViewIds;
import views.ViewFinder;

public final class ImageGuidelinesBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final View overlayView;

   @NonNull
   public final ImageView topImage;

   @NonNull
   public final Guideline startGuideline;

   @NonNull
   public final Guideline endGuideline;

   @NonNull
   public final ImageView bottomImage;

   @NonNull
   public final AppCompatTextView captionText;

   private ImageGuidelinesBinding(@NonNull View rootView, @NonNull View overlayView,
         @NonNull ImageView topImage, @NonNull Guideline startGuideline,
         @NonNull Guideline endGuideline, @NonNull ImageView bottomImage,
         @NonNull AppCompatTextView captionText) {
      this.rootView = rootView;
      this.overlayView = overlayView;
      this.topImage = topImage;
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.bottomImage = bottomImage;
      this.captionText = captionText;
   }

   @NonNull
   public static ImageGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
         @NonNull ViewGroup parent) {
      // The check is explicit because @NonNull is only an annotation. Without it, a null parent
      // would reach inflate instead of failing with the argument's name.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument inflate returns parent when parent is non-null; that result is ignored
      // because parent is already in hand.
      inflater.inflate(LayoutIds.imageGuidelines, parent);
      return bind(parent);
   }

   @NonNull
   public static ImageGuidelinesBinding bind(@NonNull View rootView) {
      // Every lookup stores its id first so a missing view can be reported by name.
      int id;
      missingId: {
        id = ViewIds.imageGuidelinesOverlay;
        // The overlay is kept as a plain View, so no cast is applied and any view type with this
        // id is accepted.
        View overlayView = ViewFinder.findChildView(rootView, id);
        if (overlayView == null) {
          break missingId;
        }

        id = ViewIds.imageGuidelinesTopImage;
        ImageView topImage = (ImageView) ViewFinder.findChildView(rootView, id);
        if (topImage == null) {
          break missingId;
        }

        id = ViewIds.imageGuidelinesStartGuideline;
        Guideline startGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
        if (startGuideline == null) {
          break missingId;
        }

        id = ViewIds.imageGuidelinesEndGuideline;
        Guideline endGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
        if (endGuideline == null) {
          break missingId;
        }

        id = ViewIds.imageGuidelinesBottomImage;
        ImageView bottomImage = (ImageView) ViewFinder.findChildView(rootView, id);
        if (bottomImage == null) {
          break missingId;
        }

        id = ViewIds.imageGuidelinesCaption;
        AppCompatTextView captionText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (captionText == null) {
          break missingId;
        }

        // rootView here is whatever bind was given. Through inflate it is the parent, but a direct
        // bind call may pass any view that contains these ids.
        return new ImageGuidelinesBinding(rootView, overlayView, topImage, startGuideline,
            endGuideline, bottomImage, captionText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
