/*
 * Binds the item_loading layout. inflate creates the root FrameLayout, optionally attaches it to
 * the parent, and passes it to bind. bind resolves each required child by id, then either returns
 * a binding or throws, naming the first id that was missing. One child is itself an included
 * layout, so bind wraps it in a FormFieldsBinding, which gives nested typed access to that layout
 * through includedContent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import views.ViewFinder;

public final class LoadingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FormFieldsBinding includedContent;

  @NonNull
  public final CMButton notifyOnOrderDelay;

  @NonNull
  public final ConstraintLayout orderDetailsView;

  /**
   * Found through R.id.root_view, so it is a child of the root. It is distinct from the private
   * rootView, which is the FrameLayout itself.
   */
  @NonNull
  public final CMLoadingView rootView2;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull FormFieldsBinding includedContent,
      @NonNull CMButton notifyOnOrderDelay, @NonNull ConstraintLayout orderDetailsView,
      @NonNull CMLoadingView rootView2) {
    this.rootView = rootView;
    this.includedContent = includedContent;
    this.notifyOnOrderDelay = notifyOnOrderDelay;
    this.orderDetailsView = orderDetailsView;
    this.rootView2 = rootView2;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately so that bind
    // gets the inflated root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedContent;
      // Only the presence of the included view is checked here. Checking its own children is left
      // to FormFieldsBinding.bind, which runs before the remaining lookups.
      View includedContent = ViewFinder.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      FormFieldsBinding includedContentBinding = FormFieldsBinding.bind(includedContent);

      id = R.id.notify_on_order_delay;
      CMButton notifyOnOrderDelay = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (notifyOnOrderDelay == null) {
        break missingId;
      }

      id = R.id.order_details_view;
      ConstraintLayout orderDetailsView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (orderDetailsView == null) {
        break missingId;
      }

      id = R.id.root_view;
      CMLoadingView rootView2 = (CMLoadingView) ViewFinder.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // The cast to FrameLayout comes last, so a root of another type raises ClassCastException
      // only after every lookup has succeeded.
      return new LoadingBinding((FrameLayout) rootView, includedContentBinding, notifyOnOrderDelay,
          orderDetailsView, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
