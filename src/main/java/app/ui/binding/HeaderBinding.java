package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

/**
 * Binds a header layout with seven required child views, looked up under a given root one after
 * another. The first view that is missing ends the lookups and raises an error naming it. inflate
 * adds the layout's views directly into parent and binds against parent, so the binding's root is
 * the caller's container. The root is kept as a plain View, so unlike bindings that cast their
 * root, any root type is accepted.
 */
public final class HeaderBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final ConstraintLayout primaryLayout;

   @NonNull
   public final ConstraintLayout secondaryLayout;

   @NonNull
   public final AppCompatImageView iconView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final AppCompatTextView titleView;

   @NonNull
   public final AppCompatTextView subtitleView;

   @NonNull
   public final Guideline guideline;

   private HeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout primaryLayout,
       @NonNull ConstraintLayout secondaryLayout, @NonNull AppCompatImageView iconView,
       @NonNull ImageView imageView, @NonNull AppCompatTextView titleView,
       @NonNull AppCompatTextView subtitleView, @NonNull Guideline guideline) {
      this.rootView = rootView;
      this.primaryLayout = primaryLayout;
      this.secondaryLayout = secondaryLayout;
      this.iconView = iconView;
      this.imageView = imageView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.guideline = guideline;
   }

   @NonNull
   public static HeaderBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup, so on a failed lookup it still names the view that
      // was missing.
      int id = ErrorCodes.headerPrimaryLayout;
      // Any missing child view breaks out to the error below with its id
      MISSING_ID: {
         // Order matters only for which view is reported. For example, if both the icon and the
         // subtitle are missing, the error names ErrorCodes.headerIcon, because lookups stop
         // there.
         ConstraintLayout primaryLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
         if (primaryLayout == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.headerSecondaryLayout;
         ConstraintLayout secondaryLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
         if (secondaryLayout == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.headerIcon;
         AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
         if (iconView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.headerImage;
         // Cast only to the base ImageView, so any ImageView subclass under this id is accepted,
         // while iconView needs an AppCompatImageView.
         ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
         if (imageView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.headerTitle;
         AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
         if (titleView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.headerSubtitle;
         AppCompatTextView subtitleView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
         if (subtitleView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.headerGuideline;
         Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
         if (guideline == null) {
            break MISSING_ID;
         }

         return new HeaderBinding(rootView, primaryLayout, secondaryLayout, iconView, imageView, titleView, subtitleView, guideline);
      }

      // Reached only by a break; getResourceName turns the numeric id into its resource name for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches the views to parent, so bind must search parent rather
      // than a single inflated view.
      inflater.inflate(LayoutIds.header, parent);
      return bind(parent);
   }
}
