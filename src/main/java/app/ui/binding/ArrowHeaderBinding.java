/*
 * Collects the back button, the text views and the Lottie animation of the arrow header layout
 * into one holder whose root is a ConstraintLayout. inflate builds the layout without attaching
 * it, adds it to the parent only on request, and passes the new root to bind. bind looks up each
 * child in a fixed order and throws with the resource name of the first missing ID. The root
 * itself is cast, not looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;
import views.ViewFinder;

public final class ArrowHeaderBinding {
    /**
     * Kept private; it is the same View passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final NavigationArrowButton backButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    private ArrowHeaderBinding(@NonNull final ConstraintLayout rootLayout,
            @NonNull final NavigationArrowButton backButton, @NonNull final AppCompatTextView titleText,
            @NonNull final LottieAnimationView animationView, @NonNull final AppCompatTextView subtitleText,
            @NonNull final AppCompatTextView detailText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @NonNull
    public static ArrowHeaderBinding bind(@NonNull View rootLayout) {
        // Updated before every lookup so the throw after the block can report which ID failed; for
        // example, if the title is absent, id still holds the title constant when the block is
        // left.
        int id;
        missingId: {
            id = ErrorCodes.arrowHeaderBackButton;
            NavigationArrowButton backButton = ViewFinder.findChildViewById(rootLayout, id);
            if (backButton == null) {
                break missingId;
            }

            id = ErrorCodes.arrowHeaderTitleText;
            AppCompatTextView titleText = ViewFinder.findChildViewById(rootLayout, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.arrowHeaderAnimationView;
            LottieAnimationView animationView = ViewFinder.findChildViewById(rootLayout, id);
            if (animationView == null) {
                break missingId;
            }

            id = ErrorCodes.arrowHeaderSubtitleText;
            AppCompatTextView subtitleText = ViewFinder.findChildViewById(rootLayout, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ErrorCodes.arrowHeaderDetailText;
            AppCompatTextView detailText = ViewFinder.findChildViewById(rootLayout, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind was handed a root of another type, and it
            // runs only after all five children were found.
            return new ArrowHeaderBinding((ConstraintLayout) rootLayout, backButton, titleText, animationView, subtitleText, detailText);
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ArrowHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // adding the view; attaching happens below only when asked.
        View root = inflater.inflate(LayoutIds.arrowHeader, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
