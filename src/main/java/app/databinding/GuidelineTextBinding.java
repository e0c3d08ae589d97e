/*
 * Collects eleven child views of the guideline_text layout into final fields, together with the
 * root: eight text views, two guidelines and a LinearLayout. inflate attaches the layout to the
 * given parent and then runs bind on that parent, which fetches the children one at a time and
 * stops at the first one missing. A successful bind means every field holds a view of its declared
 * type. A failed one throws and leaves no partial binding.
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

public final class GuidelineTextBinding {
    /**
     * Set to the view passed to bind. When created through inflate, this is the parent ViewGroup
     * the layout was merged into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView firstText;

    /**
     * Both guidelines are checked right after the first text and before the remaining texts, so a
     * missing guideline is reported ahead of any later text view.
     */
    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Declared as LinearLayout, so the id must resolve to a LinearLayout or a subclass for the
     * cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatTextView eighthText;

    /**
     * All twelve arguments arrive already checked by bind, so the constructor only stores them.
     */
    private GuidelineTextBinding(@NonNull View rootView, @NonNull AppCompatTextView firstText, @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline, @NonNull AppCompatTextView secondText, @NonNull LinearLayout container, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText, @NonNull AppCompatTextView eighthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.secondText = secondText;
        this.container = container;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    /**
     * Eleven lookups run in a fixed chain: first text, the two guidelines, second text, container,
     * then third to eighth text. id is overwritten before each lookup, so when the chain breaks it
     * still holds the failing id. For example, if the seventh text is absent after nine successes,
     * id equals guideline_text_seventh_text when control falls through to the throw.
     */
    @NonNull
    public static GuidelineTextBinding bind(@NonNull View view) {
        int id = NavigationIds.guideline_text_first_text;
        AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (firstText != null) {
            id = NavigationIds.guideline_text_first_guideline;
            Guideline firstGuideline = (Guideline) ViewFinder.findChildViewById(view, id);
            if (firstGuideline != null) {
                id = NavigationIds.guideline_text_second_guideline;
                Guideline secondGuideline = (Guideline) ViewFinder.findChildViewById(view, id);
                if (secondGuideline != null) {
                    id = NavigationIds.guideline_text_second_text;
                    AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                    if (secondText != null) {
                        id = NavigationIds.guideline_text_container;
                        LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(view, id);
                        if (container != null) {
                            id = NavigationIds.guideline_text_third_text;
                            AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (thirdText != null) {
                                id = NavigationIds.guideline_text_fourth_text;
                                AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                if (fourthText != null) {
                                    id = NavigationIds.guideline_text_fifth_text;
                                    AppCompatTextView fifthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                    if (fifthText != null) {
                                        id = NavigationIds.guideline_text_sixth_text;
                                        AppCompatTextView sixthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                        if (sixthText != null) {
                                            id = NavigationIds.guideline_text_seventh_text;
                                            AppCompatTextView seventhText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                            if (seventhText != null) {
                                                id = NavigationIds.guideline_text_eighth_text;
                                                AppCompatTextView eighthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                if (eighthText != null) {
                                                    // The root is passed on unchanged as a plain View,
                                                    // so no cast of the root happens and any root type
                                                    // is accepted.
                                                    return new GuidelineTextBinding(view, firstText, firstGuideline, secondGuideline, secondText, container, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws NullPointerException instead of returning null, so a caller that can tolerate a
        // missing view must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup serves as both the inflation parent and the binding root. Passing null throws a
     * NullPointerException with the message 'parent' before inflate runs.
     */
    @NonNull
    public static GuidelineTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.guideline_text, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
