/*
 * Binds two text views and a frame layout from a layout inflated directly into a caller's parent.
 * inflate attaches the children and then binds the parent itself, so lookups search the parent's
 * subtree and the parent becomes the binding's root. bind resolves the views in order and fails at
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class FrameTextBinding {
    /**
     * The parent container when created through inflate; otherwise whatever view was passed to
     * bind.
     */
    @NonNull
    private final View root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatTextView subtitleText;

    private FrameTextBinding(@NonNull View root, @NonNull AppCompatTextView titleText,
                            @NonNull FrameLayout frame, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.frame = frame;
        this.subtitleText = subtitleText;
    }

    /**
     * A null parent is rejected before inflation, because the two-argument inflate attaches the
     * children to it.
     */
    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.frameText, parent);
        return bind(parent);
    }

    /**
     * The lookup order is title, frame, subtitle. If the frame and the subtitle are both absent,
     * only the frame's id is reported, because the labeled block exits at the first null.
     */
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.frameTextTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.frameTextFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ErrorCodes.frameTextSubtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point, so all three fields are non-null.
            return new FrameTextBinding(rootView, titleText, frame, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
