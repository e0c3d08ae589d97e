/*
 * Gives typed access to a button row, two guidelines and a title, whose views are added directly
 * into a caller's parent. inflate attaches the layout's content to that parent and then runs bind
 * on the parent. The parent therefore plays the role of the root, and the lookups search its
 * children. bind fails with a NullPointerException naming the first required ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import views.ViewFinder;

public final class GuidelineButtonBinding {

    /**
     * Holds the view given to bind; after inflate this is the caller's parent, not a view created
     * here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final CMButton actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    private GuidelineButtonBinding(
            @NonNull View rootView,
            @NonNull LinearLayout buttonContainer,
            @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline,
            @NonNull CMButton actionButton,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    /**
     * Looks up container, start guideline, end guideline, button and title in that order and stops
     * at the first miss. For example, if both guidelines are absent only the start guideline is
     * reported.
     */
    @NonNull
    public static GuidelineButtonBinding bind(@NonNull View view) {
        LinearLayout buttonContainer = (LinearLayout) ViewFinder.findChildViewById(view, ErrorCodes.guidelineButtonContainer);
        if (buttonContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.guidelineButtonContainer));
        }

        Guideline startGuideline = (Guideline) ViewFinder.findChildViewById(view, ErrorCodes.guidelineStart);
        if (startGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.guidelineStart));
        }

        Guideline endGuideline = (Guideline) ViewFinder.findChildViewById(view, ErrorCodes.guidelineEnd);
        if (endGuideline == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.guidelineEnd));
        }

        CMButton actionButton = (CMButton) ViewFinder.findChildViewById(view, ErrorCodes.guidelineActionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.guidelineActionButton));
        }

        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.guidelineTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.guidelineTitle));
        }

        return new GuidelineButtonBinding(
                view,
                buttonContainer,
                startGuideline,
                endGuideline,
                actionButton,
                titleText
        );
    }

    /**
     * The explicit check gives a NullPointerException with the message "parent" even though the
     * parameter is marked non-null, because that annotation is not enforced at run time.
     */
    @NonNull
    public static GuidelineButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated content to parent because parent is
        // non-null. That is why bind is then called on parent rather than on a returned view.
        inflater.inflate(LayoutIds.guidelineButton, parent);
        return bind(parent);
    }

}
