/*
 * Binds a loading or status layout made of a linear container, an animation view and three text
 * views, all inflated directly into a caller's parent. inflate attaches the layout's children to
 * parent and then binds the parent, so the parent is the binding's root and all lookups search its
 * subtree. bind checks the five views in a fixed order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class LoadingStatusBinding {
    /**
     * The parent container when built through inflate; for a direct bind call, the view that was
     * passed in.
     */
    @NonNull
    private final View root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMAnimationImageView animationView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    private LoadingStatusBinding(@NonNull View root, @NonNull LinearLayout container,
                                @NonNull AppCompatTextView titleText, @NonNull CMAnimationImageView animationView,
                                @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * parent is checked explicitly because the annotation does not stop a null at runtime; the
     * two-argument inflate then attaches the children to it.
     */
    @NonNull
    public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating twice into the same parent adds two sets of children, and bind then picks
        // whichever match comes first among the parent's children.
        inflater.inflate(LayoutIds.loadingStatus, parent);
        return bind(parent);
    }

    /**
     * The order is container, title, animation, subtitle, footer. id is reassigned before each
     * lookup, so if for example the animation view and the footer are both missing, the message
     * names the animation view.
     */
    @NonNull
    public static LoadingStatusBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.loadingStatusContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ErrorCodes.loadingStatusTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.loadingStatusAnimation;
            CMAnimationImageView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ErrorCodes.loadingStatusSubtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ErrorCodes.loadingStatusFooter;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new LoadingStatusBinding(rootView, container, titleText, animationView, subtitleText,
                footerText);
        }
        // getResourceName throws Resources.NotFoundException instead of returning a name if id is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
