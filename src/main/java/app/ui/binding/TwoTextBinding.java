/*
 * Binds two required AppCompatTextView children under the view passed to bind. inflate attaches
 * the layout's content to the caller's parent and binds against that parent, so the parent becomes
 * rootView. Lookups run first and then second, and the first missing one ends bind with a
 * NullPointerException naming its ID.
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

public final class TwoTextBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private TwoTextBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * If both texts are missing, only firstText is reported, since the method throws on the first
     * failed lookup.
     */
    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.twoTextFirst);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.twoTextFirst));
        }

        AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.twoTextSecond);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.twoTextSecond));
        }

        return new TwoTextBinding(view, firstText, secondText);
    }

    /**
     * parent is checked explicitly because the non-null annotation is not enforced at run time. A
     * null parent would otherwise leave bind with no view to search.
     */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches to parent because it is non-null, which is what lets
        // the following bind find both texts among parent's children.
        inflater.inflate(LayoutIds.twoText, parent);
        return bind(parent);
    }

}
