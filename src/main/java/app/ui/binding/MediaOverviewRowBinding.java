/*
 * Binds a row made of a carousel, a navigation arrow button and a title text. inflate adds the
 * row's views to parent and binds against parent, which becomes the stored root. bind requires all
 * three views, looked up in that order, and throws naming the first ID whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewRowCarousel;

public final class MediaOverviewRowBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MediaOverviewRowCarousel carousel;

    @NonNull
    public final NavigationArrowButton arrowButton;

    @NonNull
    public final AppCompatTextView titleText;

    private MediaOverviewRowBinding(@NonNull View rootView,
            @NonNull MediaOverviewRowCarousel carousel, @NonNull NavigationArrowButton arrowButton,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.carousel = carousel;
        this.arrowButton = arrowButton;
        this.titleText = titleText;
    }

    /**
     * A view found under one of these IDs but of another type throws ClassCastException at the
     * cast, before its null check is reached.
     */
    @NonNull
    public static MediaOverviewRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ErrorCodes.mediaOverviewRowCarousel;
            MediaOverviewRowCarousel carousel = (MediaOverviewRowCarousel) ViewFinder.findChildView(rootView, id);
            if (carousel == null) {
                break missingId;
            }

            id = ErrorCodes.mediaOverviewRowArrow;
            NavigationArrowButton arrowButton = (NavigationArrowButton) ViewFinder.findChildView(rootView, id);
            if (arrowButton == null) {
                break missingId;
            }

            id = ErrorCodes.mediaOverviewRowTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new MediaOverviewRowBinding(rootView, carousel, arrowButton, titleText);
        }
        // Reached only through a break, with id naming the lookup that failed. A missing carousel
        // is reported even if the arrow and title are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null because it receives the inflated views and is then passed to bind as
     * the root.
     */
    @NonNull
    public static MediaOverviewRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.mediaOverviewRow, parent);
        return MediaOverviewRowBinding.bind(parent);
    }
}
