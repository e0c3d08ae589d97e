/*
 * Binds a navigation header, made of an arrow button, start and end guidelines, a title and a
 * subtitle, that is inflated straight into a caller's parent. inflate adds Layouts.navigationArrow
 * to the parent and binds the parent, so the root here is that parent, kept as a plain View with
 * no cast. bind resolves the five children in order and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class NavigationArrowBinding2 {
    /**
     * Typed as a plain View because it is the caller's parent, whatever its class; no cast is ever
     * applied to it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton backButton;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The two Guideline parameters share a type, as do the two AppCompatTextView parameters, so
     * their order must match the call in bind.
     */
    private NavigationArrowBinding2(@NonNull View rootView,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton backButton,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationArrowBinding2 bind(@NonNull View view) {
        // Holds the id being resolved; a break leaves it at the missing view's id for the message
        // below.
        int id;
        missingId: {
            id = Ids.navigationArrowButton;
            com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton backButton = (com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton) ViewFinder.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = Ids.navigationStartGuideline;
            Guideline startGuideline = (Guideline) ViewFinder.findChildViewById(view, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = Ids.navigationEndGuideline;
            Guideline endGuideline = (Guideline) ViewFinder.findChildViewById(view, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = Ids.navigationTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.navigationSubtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is passed unchanged, so unlike the bindings that cast their root, this one
            // accepts any View as root.
            return new NavigationArrowBinding2(view, backButton, startGuideline, endGuideline,
                    titleText, subtitleText);
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static NavigationArrowBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected explicitly here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the content to parent, so bind finds the
        // children through the parent.
        inflater.inflate(Layouts.navigationArrow, parent);
        return bind(parent);
    }
}
