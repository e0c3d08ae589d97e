/*
 * Gives typed access to a screen whose root is a back button frame holding a constraint layout.
 * Inside it are a scroll view, text views, buttons, guidelines, a group, a refresh button and a
 * loading view. inflate builds the tree unattached, optionally adds it to the parent and hands the
 * new root to bind. bind checks the constraint layout first, casts the root, then finds twelve
 * more children by id in a fixed order, throwing on the first absent one with its resource name.
 * getRootView returns the root given to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.button.CMRefreshButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import views.ViewFinder;

public final class LoadingRefreshBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CMLoadingView loadingView;
    /**
     * Holds the cast root. bind passes this same object for backButtonFrame, so both fields refer
     * to one view.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CMButton primaryButton;
    @NonNull
    public final CMButton secondaryButton;
    @NonNull
    public final CMBackButtonFrameLayout backButtonFrame;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final CMRefreshButton refreshButton;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order matches the lookup order in bind. The three AppCompatTextView, two CMButton,
     * two Guideline and two CMBackButtonFrameLayout parameters share types, so a swap compiles but
     * binds the wrong view.
     */
    private LoadingRefreshBinding(@NonNull CMBackButtonFrameLayout cMBackButtonFrameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull CMBackButtonFrameLayout cMBackButtonFrameLayout2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ScrollView scrollView, @NonNull CMButton cMButton, @NonNull AppCompatTextView appCompatTextView, @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView2, @NonNull CMButton cMButton2, @NonNull CMRefreshButton cMRefreshButton, @NonNull AppCompatTextView appCompatTextView3, @NonNull Group group, @NonNull CMLoadingView cMLoadingView) {
        this.rootView = cMBackButtonFrameLayout;
        this.constraintLayout = constraintLayout;
        this.backButtonFrame = cMBackButtonFrameLayout2;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.scrollView = scrollView;
        this.primaryButton = cMButton;
        this.titleText = appCompatTextView;
        this.contentLayout = linearLayout;
        this.subtitleText = appCompatTextView2;
        this.secondaryButton = cMButton2;
        this.refreshButton = cMRefreshButton;
        this.messageText = appCompatTextView3;
        this.group = group;
        this.loadingView = cMLoadingView;
    }

    @NonNull
    public static LoadingRefreshBinding bind(@NonNull View view) {
        // id starts at the constraint layout and is overwritten before every later lookup. If the
        // scroll view is the first missing child, for example, id holds the scroll view id when
        // control reaches the throw.
        int id = ErrorCodes.loadingRefreshConstraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
        if (constraintLayout != null) {
            // The root is cast only after the constraint layout is found. A missing constraint
            // layout is reported first. A root that is not a CMBackButtonFrameLayout then raises a
            // ClassCastException here instead of the missing-view message.
            CMBackButtonFrameLayout cMBackButtonFrameLayout = (CMBackButtonFrameLayout) view;
            id = ErrorCodes.loadingRefreshStartGuideline;
            Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, id);
            if (guideline != null) {
                id = ErrorCodes.loadingRefreshEndGuideline;
                Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, id);
                if (guideline2 != null) {
                    id = ErrorCodes.loadingRefreshScrollView;
                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = ErrorCodes.loadingRefreshPrimaryButton;
                        CMButton cMButton = (CMButton) ViewFinder.findChildViewById(view, id);
                        if (cMButton != null) {
                            id = ErrorCodes.loadingRefreshTitleText;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (appCompatTextView != null) {
                                id = ErrorCodes.loadingRefreshContentLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = ErrorCodes.loadingRefreshSubtitleText;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                    if (appCompatTextView2 != null) {
                                        id = ErrorCodes.loadingRefreshSecondaryButton;
                                        CMButton cMButton2 = (CMButton) ViewFinder.findChildViewById(view, id);
                                        if (cMButton2 != null) {
                                            id = ErrorCodes.loadingRefreshRefreshButton;
                                            CMRefreshButton cMRefreshButton = (CMRefreshButton) ViewFinder.findChildViewById(view, id);
                                            if (cMRefreshButton != null) {
                                                id = ErrorCodes.loadingRefreshMessageText;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                if (appCompatTextView3 != null) {
                                                    id = ErrorCodes.loadingRefreshGroup;
                                                    // Group is the ConstraintLayout helper that sets
                                                    // visibility on the views it references. It is
                                                    // looked up like any other child and must exist for
                                                    // bind to succeed.
                                                    Group group = (Group) ViewFinder.findChildViewById(view, id);
                                                    if (group != null) {
                                                        id = ErrorCodes.loadingRefreshLoadingView;
                                                        CMLoadingView cMLoadingView = (CMLoadingView) ViewFinder.findChildViewById(view, id);
                                                        if (cMLoadingView != null) {
                                                            // This is the only return. Every other path falls
                                                            // out of the nested checks to the throw below.
                                                            return new LoadingRefreshBinding(cMBackButtonFrameLayout, constraintLayout, cMBackButtonFrameLayout, guideline, guideline2, scrollView, cMButton, appCompatTextView, linearLayout, appCompatTextView2, cMButton2, cMRefreshButton, appCompatTextView3, group, cMLoadingView);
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
            }
        }
        // Reached when any lookup returns null. The message carries the resource name of the id
        // set just before that lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LoadingRefreshBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params for the root. The root is
        // attached, if at all, by the explicit addView below.
        View view = layoutInflater.inflate(LayoutIds.loadingRefresh, parent, false);
        // addView is called on parent, so a null parent requires attachToParent to be false. With
        // false, the new view stays detached and the caller must add it.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the inflated root, not parent, so the lookups and the root cast apply to
        // this layout's own tree.
        return LoadingRefreshBinding.bind(view);
    }

    @NonNull
    public CMBackButtonFrameLayout getRootView() {
        return this.rootView;
    }
}
