/*
 * Holds the three text views of the three_text_view layout. inflate merges the layout into a
 * parent and binds that parent, so the parent becomes rootView. bind fetches the three texts in
 * order and throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import resources.LayoutIds;
import resources.NavigationIds;
import views.ViewFinder;

public final class ThreeTextViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    private ThreeTextViewBinding(@NonNull View rootView, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * If the first and second text are found but the third is not, id ends as
     * three_text_view_third_text and the exception message carries that resource's name.
     */
    @NonNull
    public static ThreeTextViewBinding bind(@NonNull View view) {
        int id = NavigationIds.three_text_view_first_text;
        AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (firstText != null) {
            id = NavigationIds.three_text_view_second_text;
            AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (secondText != null) {
                id = NavigationIds.three_text_view_third_text;
                AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                if (thirdText != null) {
                    return new ThreeTextViewBinding(view, firstText, secondText, thirdText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflation attaches the views directly to viewGroup, and the later bind looks them up under
     * viewGroup. A null viewGroup is rejected with the message 'parent'.
     */
    @NonNull
    public static ThreeTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.three_text_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
