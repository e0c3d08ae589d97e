/*
 * Looks up one required ImageView, either within a given view or after inflating the layout
 * straight into a caller's parent. If the image is missing, it throws a NullPointerException
 * naming the image's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class ImageOnlyBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageView;

    private ImageOnlyBinding(
            @NonNull View rootView,
            @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View view) {
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, ErrorCodes.imageOnlyImage);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.imageOnlyImage));
        }

        return new ImageOnlyBinding(view, imageView);
    }

    /**
     * The two-argument inflate attaches the content to parent, so bind searches parent and
     * rootView becomes the caller's parent. A null parent is rejected up front with the message
     * "parent".
     */
    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.imageOnly, parent);
        return bind(parent);
    }

}
