/*
 * Binds a layout with one required child view of any type. inflate adds the layout's views to
 * parent and binds against parent. bind returns a binding once the child is found and otherwise
 * throws naming its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class SingleViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View contentView;

    private SingleViewBinding(@NonNull View rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.singleView, parent);
        return SingleViewBinding.bind(parent);
    }

    @NonNull
    public static SingleViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ErrorCodes.singleViewContent;
            // No cast is applied, so any view carrying this ID satisfies the binding.
            View contentView = ViewFinder.findChildView(rootView, id);
            // Success returns from inside the block; reaching the break means the lookup returned
            // null.
            if (contentView != null) {
                return new SingleViewBinding(rootView, contentView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
