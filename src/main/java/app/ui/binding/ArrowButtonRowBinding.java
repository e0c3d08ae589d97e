/*
 * Wraps a row made of a navigation arrow button and two text views, so callers reach them through
 * typed fields instead of repeated lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then passes that parent to bind. bind looks up each required child by
 * id and throws as soon as one is absent.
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

import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;

public final class ArrowButtonRowBinding {
    /**
     * For a binding built by inflate this is the caller's parent group, not a view created by the
     * inflation.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final NavigationArrowButton arrowButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ArrowButtonRowBinding(
        @NonNull View rootView,
        @NonNull NavigationArrowButton arrowButton,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.rootView = rootView;
        this.arrowButton = arrowButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ArrowButtonRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why bind is given
        // parent rather than the return value.
        inflater.inflate(LayoutIds.arrowButtonRow, parent);
        return bind(parent);
    }

    @NonNull
    public static ArrowButtonRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still names that
        // view; e.g. a missing title leaves id at the title id for the message below.
        int id = ViewIds.arrowButtonRowButton;
        NavigationArrowButton arrowButton = ViewBindings.findChildViewById(rootView, id);
        if (arrowButton != null) {
            id = ViewIds.arrowButtonRowTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.arrowButtonRowSubtitle;
                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    return new ArrowButtonRowBinding(rootView, arrowButton, titleText, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
