/*
 * Binds the three required views of the item_card layout, an animation image and title and
 * subtitle text, to typed final fields. bind looks up each view under the root in a fixed order
 * and either returns a complete binding or throws. inflate first inflates the layout into a parent
 * and then binds against that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;

import views.ViewFinder;

import ui.R;

public final class ItemCardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMAnimationImageView animationImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ItemCardBinding(@NonNull View rootView, @NonNull CMAnimationImageView animationImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path. id always holds the
    // last ID tried, so if title_text is not found, the message names the title_text resource
    // rather than animation_image.
    missingId: {
      id = R.id.animation_image;
      CMAnimationImageView animationImage = ViewFinder.findView(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemCardBinding(rootView, animationImage, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so binding on parent finds the
    // views, and the binding's root is the parent itself.
    inflater.inflate(R.layout.item_card, parent);
    return ItemCardBinding.bind(parent);
  }
}
