/*
 * Binds a row layout that has a flag image and two text views, keeping a typed reference to each.
 * inflate builds the row without attaching it, optionally adds it to the parent, and hands the new
 * row to bind. bind looks up the three children by id and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.presentation.ui.components.image.CMCountryFlagImageView;
import views.ViewFinder;

public final class CountryFlagItemBinding {
    @NonNull
    public final CMCountryFlagImageView flagImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    private CountryFlagItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull CMCountryFlagImageView cMCountryFlagImageView) {
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.flagImage = cMCountryFlagImageView;
    }

    @NonNull
    public static CountryFlagItemBinding bind(@NonNull View view) {
        int id = ErrorCodes.countryFlagTitleText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = ErrorCodes.countryFlagSubtitleText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (appCompatTextView2 != null) {
                id = ErrorCodes.countryFlagImage;
                CMCountryFlagImageView cMCountryFlagImageView = (CMCountryFlagImageView) ViewFinder.findChildViewById(view, id);
                if (cMCountryFlagImageView != null) {
                    // The row's root must itself be a ConstraintLayout. Any other root type raises
                    // a ClassCastException here, and only after all three children were found.
                    return new CountryFlagItemBinding((ConstraintLayout)view, appCompatTextView, appCompatTextView2, cMCountryFlagImageView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CountryFlagItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without attaching the row. parent is
        // touched again only when attachToParent is true, so a null parent works only with false.
        View view = layoutInflater.inflate(LayoutIds.countryFlagItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return CountryFlagItemBinding.bind(view);
    }

}
