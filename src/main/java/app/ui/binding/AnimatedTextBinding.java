/*
 * Gives typed access to the animated image and label of the animatedText layout. inflate adds that
 * layout's views straight into a caller-supplied parent, then binds the parent itself, so both
 * lookups search the parent's children. bind can also be called alone on any view that already
 * holds both ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;

public final class AnimatedTextBinding {

    @NonNull
    private final View root;

    @NonNull
    public final CMAnimationImageView animatedImage;

    @NonNull
    public final AppCompatTextView labelText;

    private AnimatedTextBinding(
        @NonNull View root,
        @NonNull CMAnimationImageView animatedImage,
        @NonNull AppCompatTextView labelText
    ) {
        this.root = root;
        this.animatedImage = animatedImage;
        this.labelText = labelText;
    }

    @NonNull
    public static AnimatedTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop Java callers from passing null, so this explicit check
        // fails fast with the message parent before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.animatedText, parent);
        return bind(parent);
    }

    @NonNull
    public static AnimatedTextBinding bind(@NonNull View view) {
        // If the image is missing, the exception names animatedTextImage, because id moves on to
        // the label's id only after the image is found.
        int id = ViewIds.animatedTextImage;
        CMAnimationImageView animatedImage = (CMAnimationImageView) ViewBindings.findChildViewById(view, id);
        if (animatedImage != null) {
            id = ViewIds.animatedTextLabel;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                return new AnimatedTextBinding(view, animatedImage, labelText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
