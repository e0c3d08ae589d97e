/*
 * Gives typed access to an image, a title, a subtitle and two guidelines. inflate adds the
 * layout's views straight into parent and binds against parent; bind can also be called directly
 * on an existing view. bind looks up the five views in order, bottom guideline first and title
 * last. It throws naming the first one whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class ImageTextGuidelineBinding {
    /**
     * Holds the view passed to bind; after inflate this is parent itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Guideline topGuideline;

    /**
     * bottomGuideline precedes topGuideline, and subtitleText precedes titleText. Each pair shares
     * a type, so swapping them at a call site compiles but binds the wrong view.
     */
    private ImageTextGuidelineBinding(@NonNull View rootView, @NonNull Guideline bottomGuideline,
            @NonNull Guideline topGuideline, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public static ImageTextGuidelineBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if both guidelines and the image are
        // found but the subtitle lookup returns null, the message names
        // ErrorCodes.imageTextSubtitle, and the title is never looked up.
        int id;
        missingId: {
            id = ErrorCodes.imageTextBottomGuideline;
            Guideline bottomGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.imageTextTopGuideline;
            Guideline topGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.imageTextImage;
            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ErrorCodes.imageTextSubtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ErrorCodes.imageTextTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ImageTextGuidelineBinding(rootView, bottomGuideline, topGuideline,
                    imageView, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextGuidelineBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.imageTextGuideline, parent);
        return ImageTextGuidelineBinding.bind(parent);
    }
}
