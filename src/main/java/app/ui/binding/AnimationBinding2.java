/*
 * Keeps typed references to three child views, a constraint layout, an animation image and a text
 * view, so callers reach them without further lookups. bind checks the ids in a fixed order, stops
 * at the first view it cannot find and throws a NullPointerException that carries that view's
 * resource name. inflate puts the layout inside a given parent and then binds the parent itself.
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
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;
import views.ViewFinder;

public final class AnimationBinding2 {
    @NonNull
    public final CMAnimationImageView animationImage;
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * This is the view handed to bind. After inflate it is the parent, not a new root, because the
     * layout's children are added straight into that parent.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatTextView textView;

    private AnimationBinding2(@NonNull View view, @NonNull ConstraintLayout constraintLayout, @NonNull CMAnimationImageView cMAnimationImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.constraintLayout = constraintLayout;
        this.animationImage = cMAnimationImageView;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static AnimationBinding2 bind(@NonNull View view) {
        // id is rewritten before each lookup, so when one fails it still holds that view's id. If
        // the image lookup returns null, for example, the message names the image id, not the
        // layout id.
        int id = ErrorCodes.animationConstraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = ErrorCodes.animationImage;
            CMAnimationImageView cMAnimationImageView = (CMAnimationImageView) ViewFinder.findChildViewById(view, id);
            if (cMAnimationImageView != null) {
                id = ErrorCodes.animationText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new AnimationBinding2(view, constraintLayout, cMAnimationImageView, appCompatTextView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AnimationBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The @NonNull marks are not checked at run time, so a null parent is caught here and
        // reported as a NullPointerException with the message "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.animation, viewGroup);
            return AnimationBinding2.bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
