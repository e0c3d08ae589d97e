/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, with a title,
 * subtitle and action button. inflate builds the view tree from LayoutIds.constraintStep and
 * passes its root to bind. bind looks up each required child by id, then either returns a filled
 * binding or throws, naming the first id it could not find. The root also serves as contentLayout,
 * so getRoot and that field return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import app.errors.LayoutIds;
import resources.ViewIds;
import views.ViewFinder;

public final class ConstraintStepBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final CMButton actionButton;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final AppCompatTextView subtitleText;

   private ConstraintStepBinding(@NonNull ConstraintLayout rootView,
         @NonNull AppCompatTextView titleText, @NonNull CMButton actionButton,
         @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView subtitleText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.subtitleText = subtitleText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ConstraintStepBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, the parent only supplies layout parameters and the view is not
      // added. The addView below attaches the view only when asked, and then parent must be
      // non-null.
      View root = inflater.inflate(LayoutIds.constraintStep, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ConstraintStepBinding bind(@NonNull View rootView) {
      // Every lookup stores its id first so a missing view can be reported by name.
      int id;
      missingId: {
        id = ViewIds.constraintStepTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = ViewIds.constraintStepActionButton;
        CMButton actionButton = (CMButton) ViewFinder.findChildView(rootView, id);
        if (actionButton == null) {
          break missingId;
        }

        // There is no lookup here: the root itself is cast, so a root of any other type throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = ViewIds.constraintStepSubtitle;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        return new ConstraintStepBinding(contentLayout, titleText, actionButton, contentLayout, subtitleText);
      }
      // This is reached only through a break, with id holding the last id assigned. For example, a
      // missing subtitle leaves id at constraintStepSubtitle, and getResourceName turns that into
      // its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
