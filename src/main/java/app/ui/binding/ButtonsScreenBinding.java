/*
 * Gives typed access to the nineteen child views of the buttons screen, whose root is a
 * ScrollView. inflate creates the tree from Layouts.buttonsScreen and passes its root to bind.
 * bind resolves each child id in turn and stops at the first absent one, throwing a
 * NullPointerException that names it. The resulting object is immutable: the private constructor
 * stores every reference once, and getRoot returns the ScrollView itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class ButtonsScreenBinding {
    /**
     * Private root; unlike the other fields it is not found by id but is the view given to bind,
     * cast to ScrollView.
     */
    @NonNull
    private final android.widget.ScrollView rootView;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMBackButton backButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMBigImageFAB bigFab;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton stickyButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMCloseButton closeButton;
    /**
     * The only bound child typed as a plain framework layout; the other children use the button
     * and toggle component classes.
     */
    @NonNull
    public final android.widget.LinearLayout buttonContainer;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMImageButton imageButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMImageFAB imageFab;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton navigationArrowButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.BackNavigationArrowButton backNavigationButton;
    /**
     * Seven fields share the CMButton type: primary, secondary, tertiary and the four action
     * buttons. Only the id used in bind tells them apart, so type checking cannot catch a mix-up
     * between them.
     */
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton primaryButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMRefreshButton refreshButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton secondaryButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton tertiaryButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton1;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton2;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMTextButton textButton;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.toggle.CMToggle toggle;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton3;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton4;

    /**
     * Called only from bind, once every lookup has succeeded. Arguments are positional and seven
     * of them are CMButton, so this parameter order has to stay in step with the call in bind for
     * each field to hold its own view.
     */
    private ButtonsScreenBinding(@NonNull android.widget.ScrollView rootView,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMBackButton backButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMBigImageFAB bigFab,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton stickyButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMCloseButton closeButton,
            @NonNull android.widget.LinearLayout buttonContainer,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMImageButton imageButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMImageFAB imageFab,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton navigationArrowButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.BackNavigationArrowButton backNavigationButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton primaryButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMRefreshButton refreshButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton secondaryButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton tertiaryButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton1,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton2,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMTextButton textButton,
            @NonNull com.ralretia.app.common_presentation.ui.components.toggle.CMToggle toggle,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton3,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton4) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bigFab = bigFab;
        this.stickyButton = stickyButton;
        this.closeButton = closeButton;
        this.buttonContainer = buttonContainer;
        this.imageButton = imageButton;
        this.imageFab = imageFab;
        this.navigationArrowButton = navigationArrowButton;
        this.backNavigationButton = backNavigationButton;
        this.primaryButton = primaryButton;
        this.refreshButton = refreshButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.textButton = textButton;
        this.toggle = toggle;
        this.actionButton3 = actionButton3;
        this.actionButton4 = actionButton4;
    }

    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonsScreenBinding bind(@NonNull View view) {
        // Always holds the id being resolved. Breaking out of missingId leaves it pointing at the
        // view that was not found, and the error message then reports that id.
        int id;
        // The lookups run in this listed order and the first null ends the block. Later ids are
        // never tried, so if several views are absent, only the earliest one in this sequence is
        // reported.
        missingId: {
            id = Ids.buttonsBack;
            // A null result passes the cast and is then caught by the null check. A non-null view
            // of another class throws ClassCastException instead of the missing-view error.
            com.ralretia.app.common_presentation.ui.components.button.CMBackButton backButton = (com.ralretia.app.common_presentation.ui.components.button.CMBackButton) ViewFinder.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = Ids.buttonsBigFab;
            com.ralretia.app.common_presentation.ui.components.button.CMBigImageFAB bigFab = (com.ralretia.app.common_presentation.ui.components.button.CMBigImageFAB) ViewFinder.findChildViewById(view, id);
            if (bigFab == null) {
                break missingId;
            }

            id = Ids.buttonsSticky;
            com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton stickyButton = (com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton) ViewFinder.findChildViewById(view, id);
            if (stickyButton == null) {
                break missingId;
            }

            id = Ids.buttonsClose;
            com.ralretia.app.common_presentation.ui.components.button.CMCloseButton closeButton = (com.ralretia.app.common_presentation.ui.components.button.CMCloseButton) ViewFinder.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            // Each lookup starts from the same root view passed to bind, not from this container.
            // The buttons resolved after it are found from the root whether or not they sit inside
            // it.
            id = Ids.buttonsContainer;
            android.widget.LinearLayout buttonContainer = (android.widget.LinearLayout) ViewFinder.findChildViewById(view, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = Ids.buttonsImage;
            com.ralretia.app.common_presentation.ui.components.button.CMImageButton imageButton = (com.ralretia.app.common_presentation.ui.components.button.CMImageButton) ViewFinder.findChildViewById(view, id);
            if (imageButton == null) {
                break missingId;
            }

            id = Ids.buttonsImageFab;
            com.ralretia.app.common_presentation.ui.components.button.CMImageFAB imageFab = (com.ralretia.app.common_presentation.ui.components.button.CMImageFAB) ViewFinder.findChildViewById(view, id);
            if (imageFab == null) {
                break missingId;
            }

            id = Ids.buttonsNavigationArrow;
            com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton navigationArrowButton = (com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton) ViewFinder.findChildViewById(view, id);
            if (navigationArrowButton == null) {
                break missingId;
            }

            id = Ids.buttonsBackNavigation;
            com.ralretia.app.common_presentation.ui.components.button.BackNavigationArrowButton backNavigationButton = (com.ralretia.app.common_presentation.ui.components.button.BackNavigationArrowButton) ViewFinder.findChildViewById(view, id);
            if (backNavigationButton == null) {
                break missingId;
            }

            id = Ids.buttonsPrimary;
            com.ralretia.app.common_presentation.ui.components.button.CMButton primaryButton = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = Ids.buttonsRefresh;
            com.ralretia.app.common_presentation.ui.components.button.CMRefreshButton refreshButton = (com.ralretia.app.common_presentation.ui.components.button.CMRefreshButton) ViewFinder.findChildViewById(view, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = Ids.buttonsSecondary;
            com.ralretia.app.common_presentation.ui.components.button.CMButton secondaryButton = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = Ids.buttonsTertiary;
            com.ralretia.app.common_presentation.ui.components.button.CMButton tertiaryButton = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            // actionButton1 and actionButton2 are resolved here, while actionButton3 and
            // actionButton4 come after the toggle. Error reporting follows this lookup order, not
            // the numbering in the names.
            id = Ids.buttonsAction1;
            com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton1 = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (actionButton1 == null) {
                break missingId;
            }

            id = Ids.buttonsAction2;
            com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton2 = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (actionButton2 == null) {
                break missingId;
            }

            id = Ids.buttonsText;
            com.ralretia.app.common_presentation.ui.components.button.CMTextButton textButton = (com.ralretia.app.common_presentation.ui.components.button.CMTextButton) ViewFinder.findChildViewById(view, id);
            if (textButton == null) {
                break missingId;
            }

            // Uses a class from the toggle package rather than the button package, but is resolved
            // and null-checked in the same way as the buttons.
            id = Ids.buttonsToggle;
            com.ralretia.app.common_presentation.ui.components.toggle.CMToggle toggle = (com.ralretia.app.common_presentation.ui.components.toggle.CMToggle) ViewFinder.findChildViewById(view, id);
            if (toggle == null) {
                break missingId;
            }

            id = Ids.buttonsAction3;
            com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton3 = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (actionButton3 == null) {
                break missingId;
            }

            id = Ids.buttonsAction4;
            com.ralretia.app.common_presentation.ui.components.button.CMButton actionButton4 = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (actionButton4 == null) {
                break missingId;
            }

            // The root is cast here without a lookup or null check. A root that is not a
            // ScrollView throws ClassCastException, and this only happens after all nineteen
            // children have been found.
            return new ButtonsScreenBinding((android.widget.ScrollView) view, backButton, bigFab,
                    stickyButton, closeButton, buttonContainer, imageButton, imageFab, navigationArrowButton,
                    backNavigationButton, primaryButton, refreshButton, secondaryButton,
                    tertiaryButton, actionButton1, actionButton2, textButton, toggle, actionButton3,
                    actionButton4);
        }
        // Reached only by a break from the block above. getResourceName maps the failing id to its
        // full resource name, and throws Resources.NotFoundException if the id is not a known
        // resource.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static ButtonsScreenBinding inflate(@NonNull LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a given parent only supplies layout params, and the inflated
        // root, not the parent, is what bind receives. Attaching happens afterwards through
        // addView, so attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(Layouts.buttonsScreen, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
