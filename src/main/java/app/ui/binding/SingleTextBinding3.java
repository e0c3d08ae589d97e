/*
 * Finds one required AppCompatTextView after the layout has been inflated into a parent. inflate
 * attaches the layout to parent and binds parent, so the label must be findable from that parent.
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

public final class SingleTextBinding3 {
    @NonNull
    public final AppCompatTextView labelText;

    private final View rootView;

    private SingleTextBinding3(@NonNull View rootView, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @NonNull
    public static SingleTextBinding3 bind(@NonNull View rootView) {
        // Set before the lookup so the failure path below can turn it into a resource name.
        int id;
        missingId: {
            id = ErrorCodes.singleText3LabelText;
            AppCompatTextView labelText = ViewFinder.findViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new SingleTextBinding3(rootView, labelText);
        }
        // Reached only after the break; getResourceName throws Resources.NotFoundException instead
        // if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected even though it is annotated @NonNull, because the annotation
        // does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent, which is why bind
        // receives parent rather than a new view.
        inflater.inflate(LayoutIds.singleText3, parent);
        return bind(parent);
    }
}
