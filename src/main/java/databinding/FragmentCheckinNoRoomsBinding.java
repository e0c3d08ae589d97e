/*
 * View binding for the no-rooms check-in layout: inflate() creates
 * R.layout.fragment_checkin_no_rooms, and bind() collects its container, two texts and two buttons
 * into final fields, failing on the first absent one. Unlike the other bindings, it offers only
 * the three-argument inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;

/**
 * Binding of the check-in's no-rooms layout (R.layout.fragment_checkin_no_rooms), which CheckinNoRoomsFragment inflates.
 */
public final class FragmentCheckinNoRoomsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMButton secondaryButton;

  /**
   * Private; only bind() builds an instance, once all five views are found.
   */
  private FragmentCheckinNoRoomsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull CMButton primaryButton, @NonNull CMButton secondaryButton) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the root itself, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCheckinNoRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkin_no_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's children in the order below; the first null lookup breaks out with id
   * still set to that view's id.
   */
  @NonNull
  public static FragmentCheckinNoRoomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkin_no_rooms_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.checkin_no_rooms_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.checkin_no_rooms_description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.checkin_no_rooms_primary_button;
      CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.checkin_no_rooms_secondary_button;
      CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top view must be one or this cast throws.
      return new FragmentCheckinNoRoomsBinding((FrameLayout) rootView, container, titleView, descriptionView, primaryButton, secondaryButton);
    }
    // Builds the message from the missing view's resource name, for example the
    // checkin_no_rooms_title entry if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
