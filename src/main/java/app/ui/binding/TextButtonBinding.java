/*
 * Finds a title AppCompatTextView and a CMButton by ID after the layout has been inflated into a
 * parent. inflate attaches the layout's views to parent and binds parent, so both views must be
 * findable from it. bind either returns an instance with both views set or throws naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import views.ViewFinder;

public final class TextButtonBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMButton actionButton;

    /**
     * The view bind searched; when the binding comes from inflate, this is the parent, not a newly
     * created view.
     */
    private final View rootView;

    private TextButtonBinding(
        @NonNull View rootView,
        @NonNull AppCompatTextView titleText,
        @NonNull CMButton actionButton
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static TextButtonBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched, so if actionButton is the missing view, the message names
        // ErrorCodes.textButtonActionButton rather than the title's ID.
        int id;
        missingId: {
            id = ErrorCodes.textButtonTitleText;
            AppCompatTextView titleText = ViewFinder.findViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Looked up only after titleText was found; a missing title ends bind before this
            // point.
            id = ErrorCodes.textButtonActionButton;
            CMButton actionButton = ViewFinder.findViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new TextButtonBinding(rootView, titleText, actionButton);
        }
        // getResourceName converts the numeric ID for the message and throws
        // Resources.NotFoundException instead if the ID is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null explicitly, because the @NonNull annotation does not stop a null argument
        // at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent and returns parent; the return value is not needed, because bind is
        // called on parent directly.
        inflater.inflate(LayoutIds.textButton, parent);
        return bind(parent);
    }

}
