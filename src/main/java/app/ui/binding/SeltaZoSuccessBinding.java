/*
 * Gives typed access to the views of a success screen whose root is a
 * ProgressBackButtonFrameLayout. The screen has nine DataItemLayout items, two LinearLayout rows,
 * title, subtitle and footer texts, two CMButtons and a NestedScrollView. inflate builds the tree
 * from LayoutIds.seltaZoSuccess, optionally adds it to parent, and passes the root to bind. bind
 * resolves seventeen children by id in a fixed order and casts the root once partway through. It
 * returns the binding or throws a NullPointerException naming the first absent id. The root object
 * fills both the private rootView returned by getRoot and the public backFrame field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.privavan.scan_success.view.DataItemLayout;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

import app.errors.LayoutIds;
import resources.ViewIds;
import views.ViewFinder;

public final class SeltaZoSuccessBinding {
   @NonNull
   private final ProgressBackButtonFrameLayout rootView;

   /**
    * The nine DataItemLayout fields share one type, so only the ids used in bind tie each field to
    * its place in the layout.
    */
   @NonNull
   public final DataItemLayout firstItem;

   @NonNull
   public final DataItemLayout secondItem;

   @NonNull
   public final CMButton primaryButton;

   @NonNull
   public final CMButton secondaryButton;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final LinearLayout firstRow;

   @NonNull
   public final LinearLayout secondRow;

   @NonNull
   public final DataItemLayout thirdItem;

   @NonNull
   public final DataItemLayout fourthItem;

   @NonNull
   public final DataItemLayout fifthItem;

   @NonNull
   public final AppCompatTextView subtitleText;

   @NonNull
   public final DataItemLayout sixthItem;

   @NonNull
   public final DataItemLayout seventhItem;

   @NonNull
   public final ProgressBackButtonFrameLayout backFrame;

   @NonNull
   public final DataItemLayout eighthItem;

   @NonNull
   public final DataItemLayout ninthItem;

   @NonNull
   public final NestedScrollView contentScroll;

   @NonNull
   public final AppCompatTextView footerText;

   private SeltaZoSuccessBinding(@NonNull ProgressBackButtonFrameLayout rootView,
         @NonNull DataItemLayout firstItem, @NonNull DataItemLayout secondItem,
         @NonNull CMButton primaryButton, @NonNull CMButton secondaryButton,
         @NonNull AppCompatTextView titleText, @NonNull LinearLayout firstRow,
         @NonNull LinearLayout secondRow, @NonNull DataItemLayout thirdItem,
         @NonNull DataItemLayout fourthItem, @NonNull DataItemLayout fifthItem,
         @NonNull AppCompatTextView subtitleText, @NonNull DataItemLayout sixthItem,
         @NonNull DataItemLayout seventhItem, @NonNull ProgressBackButtonFrameLayout backFrame,
         @NonNull DataItemLayout eighthItem, @NonNull DataItemLayout ninthItem,
         @NonNull NestedScrollView contentScroll, @NonNull AppCompatTextView footerText) {
      this.rootView = rootView;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.titleText = titleText;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.fifthItem = fifthItem;
      this.subtitleText = subtitleText;
      this.sixthItem = sixthItem;
      this.seventhItem = seventhItem;
      this.backFrame = backFrame;
      this.eighthItem = eighthItem;
      this.ninthItem = ninthItem;
      this.contentScroll = contentScroll;
      this.footerText = footerText;
   }

   @NonNull
   public ProgressBackButtonFrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SeltaZoSuccessBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, parent is only a source of layout parameters. The addView below
      // attaches the view when attachToParent is true, which requires a non-null parent in that
      // case.
      View root = inflater.inflate(LayoutIds.seltaZoSuccess, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Each failed lookup leaves id at the value just assigned, so the reported name is the first
    * missing view in this order. Views later in the sequence are not checked once one is missing.
    */
   @NonNull
   public static SeltaZoSuccessBinding bind(@NonNull View rootView) {
      // Every lookup stores its id first so a missing view can be reported by name.
      int id;
      missingId: {
        id = ViewIds.scanSuccessFirstItem;
        // The cast runs before the null check. A null passes through to the break, while a present
        // view of another class throws ClassCastException instead of the missing-view message.
        DataItemLayout firstItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (firstItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessSecondItem;
        DataItemLayout secondItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (secondItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessPrimaryButton;
        CMButton primaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessSecondaryButton;
        CMButton secondaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessFirstRow;
        // The LinearLayout rows are checked after the title, so a missing row is reported only
        // when both buttons and the first two items exist.
        LinearLayout firstRow = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (firstRow == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessSecondRow;
        LinearLayout secondRow = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (secondRow == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessThirdItem;
        DataItemLayout thirdItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (thirdItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessFourthItem;
        DataItemLayout fourthItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (fourthItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessFifthItem;
        DataItemLayout fifthItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (fifthItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessSubtitle;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessSixthItem;
        DataItemLayout sixthItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (sixthItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessSeventhItem;
        DataItemLayout seventhItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (seventhItem == null) {
          break missingId;
        }

        // The root is cast only after thirteen lookups succeed. A root of the wrong type therefore
        // surfaces as a ClassCastException here, after any earlier missing view would already have
        // been reported.
        ProgressBackButtonFrameLayout backFrame = (ProgressBackButtonFrameLayout) rootView;

        id = ViewIds.scanSuccessEighthItem;
        DataItemLayout eighthItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (eighthItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessNinthItem;
        DataItemLayout ninthItem = (DataItemLayout) ViewFinder.findChildView(rootView, id);
        if (ninthItem == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessScroll;
        NestedScrollView contentScroll = (NestedScrollView) ViewFinder.findChildView(rootView, id);
        if (contentScroll == null) {
          break missingId;
        }

        id = ViewIds.scanSuccessFooter;
        AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        // The constructor's parameter order must be matched exactly. With nine DataItemLayout
        // arguments and three AppCompatTextView ones, a swap would compile and attach a view to
        // the wrong field.
        return new SeltaZoSuccessBinding(backFrame, firstItem, secondItem, primaryButton, secondaryButton, titleText, firstRow, secondRow, thirdItem, fourthItem, fifthItem, subtitleText, sixthItem, seventhItem, backFrame, eighthItem, ninthItem, contentScroll, footerText);
      }
      // For example, with the eighth item absent, the break happens after id is set to
      // scanSuccessEighthItem, even though the root cast just before it succeeded. getResourceName
      // then yields that entry's full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
