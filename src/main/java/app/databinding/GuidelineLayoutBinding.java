/*
 * Gives typed references to the guideline_layout views: two ConstraintLayout guidelines, a
 * LinearLayout and six text views. inflate merges the layout into a caller-supplied parent and
 * calls bind on that parent. bind resolves each child by id and returns a binding only when all
 * nine are present; otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import resources.LayoutIds;
import resources.NavigationIds;
import views.ViewFinder;

public final class GuidelineLayoutBinding {
    /**
     * Holds whatever view was passed to bind. Through inflate this is the parent itself, so this
     * layout has no separate root view.
     */
    @NonNull
    private final View rootView;

    /**
     * Guideline comes from ConstraintLayout; the cast in bind requires the view with this id to be
     * a Guideline.
     */
    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView sixthText;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null here.
     */
    private GuidelineLayoutBinding(@NonNull View rootView, @NonNull Guideline firstGuideline, @NonNull LinearLayout container, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull Guideline secondGuideline, @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText) {
        this.rootView = rootView;
        this.firstGuideline = firstGuideline;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondGuideline = secondGuideline;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * Each nested if guards one lookup, and id is updated just before the lookup so the throw
     * below names the view that failed. Trace: if the first guideline and the container are found
     * but the first text is missing, id stays at guideline_layout_first_text. The second guideline
     * is looked up after the fourth text, so a layout missing both reports the fourth text.
     */
    @NonNull
    public static GuidelineLayoutBinding bind(@NonNull View view) {
        int id = NavigationIds.guideline_layout_first_guideline;
        Guideline firstGuideline = (Guideline) ViewFinder.findChildViewById(view, id);
        if (firstGuideline != null) {
            id = NavigationIds.guideline_layout_container;
            LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (container != null) {
                id = NavigationIds.guideline_layout_first_text;
                AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                if (firstText != null) {
                    id = NavigationIds.guideline_layout_second_text;
                    AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                    if (secondText != null) {
                        id = NavigationIds.guideline_layout_third_text;
                        AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                        if (thirdText != null) {
                            id = NavigationIds.guideline_layout_fourth_text;
                            AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (fourthText != null) {
                                id = NavigationIds.guideline_layout_second_guideline;
                                Guideline secondGuideline = (Guideline) ViewFinder.findChildViewById(view, id);
                                if (secondGuideline != null) {
                                    id = NavigationIds.guideline_layout_fifth_text;
                                    AppCompatTextView fifthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                    if (fifthText != null) {
                                        id = NavigationIds.guideline_layout_sixth_text;
                                        AppCompatTextView sixthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                        if (sixthText != null) {
                                            return new GuidelineLayoutBinding(view, firstGuideline, container, firstText, secondText, thirdText, fourthText, secondGuideline, fifthText, sixthText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This path gives a NullPointerException carrying the full resource name, for example that
        // of guideline_layout_sixth_text when only the last view is absent. A wrong view type
        // instead fails earlier at a cast.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with the parent as root, so the layout's views end up inside viewGroup and bind
     * searches viewGroup. A null viewGroup is rejected with a NullPointerException carrying
     * 'parent' before inflation.
     */
    @NonNull
    public static GuidelineLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.guideline_layout, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
