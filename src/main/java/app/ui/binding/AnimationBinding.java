/*
 * Holds typed references to the four child views of the animation layout, so callers reach them
 * without repeated lookups. inflate adds the layout directly into a given parent and then runs
 * bind over that parent. bind looks up each required child in a fixed order, builds the holder
 * only when all four are present, and otherwise throws with the resource name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import views.ViewFinder;

public final class AnimationBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView messageText;

    private AnimationBinding(@NonNull final View rootView, @NonNull final View overlayView,
            @NonNull final ImageView iconImage, @NonNull final LottieAnimationView animationView,
            @NonNull final AppCompatTextView messageText) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @NonNull
    public static AnimationBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after any break it names the view that was not found.
        int id;
        // Every null result breaks out of this labeled block to the shared throw below; only a run
        // in which all four lookups succeed reaches the return.
        missingId: {
            id = ErrorCodes.animationOverlayView;
            View overlayView = ViewFinder.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = ErrorCodes.animationIconImage;
            ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ErrorCodes.animationAnimationView;
            LottieAnimationView animationView = ViewFinder.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ErrorCodes.animationMessageText;
            AppCompatTextView messageText = ViewFinder.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new AnimationBinding(rootView, overlayView, iconImage, animationView, messageText);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AnimationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent and returns parent, so bind
        // searches parent rather than a separate inflated root.
        inflater.inflate(LayoutIds.animation, parent);
        return bind(parent);
    }
}
