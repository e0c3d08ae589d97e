/*
 * Binds a LinearLayout row, label, value and hint texts, and a CMToggle to typed fields. inflate
 * adds the layout's views directly into the given parent and binds against that parent. bind works
 * on any tree holding the five ids and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;

import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;

public final class ToggleRowBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final CMToggle toggle;

    private ToggleRowBinding(
        @NonNull View rootView,
        @NonNull LinearLayout row,
        @NonNull AppCompatTextView labelText,
        @NonNull AppCompatTextView valueText,
        @NonNull AppCompatTextView hintText,
        @NonNull CMToggle toggle
    ) {
        this.rootView = rootView;
        this.row = row;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.toggle = toggle;
    }

    @NonNull
    public static ToggleRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        // Rejects null explicitly because the inflated views are attached to parent, and parent is
        // the tree bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so its return value is not needed
        // here.
        inflater.inflate(LayoutIds.toggleRow, parent);
        return bind(parent);
    }

    @NonNull
    public static ToggleRowBinding bind(@NonNull View rootView) {
        // Lookups go container, label, value, hint, toggle; id tracks the current one so the
        // failure names the first absent view, e.g. the hint when only the hint is missing.
        int id = ViewIds.toggleRowContainer;
        LinearLayout row = ViewBindings.findChildViewById(rootView, id);
        if (row != null) {
            id = ViewIds.toggleRowLabel;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = ViewIds.toggleRowValue;
                AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    id = ViewIds.toggleRowHint;
                    AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
                    if (hintText != null) {
                        id = ViewIds.toggleRowToggle;
                        CMToggle toggle = ViewBindings.findChildViewById(rootView, id);
                        if (toggle != null) {
                            return new ToggleRowBinding(rootView, row, labelText, valueText, hintText, toggle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
