/*
 * Wraps a layout whose root view is itself a CMAnimationImageView, so there are no children to
 * look up. bind casts the root and exposes it as animationView, and inflate builds the layout
 * unattached, adds it to parent only when asked, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;

public final class AnimationBinding3 {
   @NonNull
   private final CMAnimationImageView rootView;

   @NonNull
   public final CMAnimationImageView animationView;

   private AnimationBinding3(@NonNull CMAnimationImageView rootView,
       @NonNull CMAnimationImageView animationView) {
      this.rootView = rootView;
      this.animationView = animationView;
   }

   @NonNull
   public static AnimationBinding3 bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // The root is the animation view itself, so a root of any other type fails here with a
      // ClassCastException.
      CMAnimationImageView animationView = (CMAnimationImageView) rootView;
      return new AnimationBinding3((CMAnimationImageView) rootView, animationView);
   }

   @NonNull
   public static AnimationBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.animation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
