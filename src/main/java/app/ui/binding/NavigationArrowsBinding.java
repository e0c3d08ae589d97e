/*
 * Binds a navigation-arrow layout made of an arrow button, five text labels and a
 * ConstraintLayout, all inflated directly into a given parent. inflate attaches the layout's
 * children to parent and binds parent, so the parent serves as the binding's root and lookups
 * search the parent's subtree. bind resolves the seven views strictly in declaration order and
 * throws a NullPointerException naming the first one it cannot find. The resulting object gives
 * callers typed access without repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class NavigationArrowsBinding {
    /**
     * Set to the view given to bind; with inflate that is the parent container rather than an
     * inflated view.
     */
    @NonNull
    private final View root;

    @NonNull
    public final NavigationArrowButton arrowButton;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final AppCompatTextView fifthLabel;

    @NonNull
    public final ConstraintLayout contentLayout;

    private NavigationArrowsBinding(@NonNull View root, @NonNull NavigationArrowButton arrowButton,
                                   @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
                                   @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
                                   @NonNull AppCompatTextView fifthLabel, @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.arrowButton = arrowButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.contentLayout = contentLayout;
    }

    /**
     * The null check precedes inflation because the two-argument inflate attaches the inflated
     * children to parent.
     */
    @NonNull
    public static NavigationArrowsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A second inflate into the same parent adds a duplicate set of children; bind then takes
        // whichever match comes first among the parent's children.
        inflater.inflate(LayoutIds.navigationArrows, parent);
        return bind(parent);
    }

    /**
     * id always holds the id of the lookup just made, so the code after the labeled block reports
     * exactly the view that failed. The order is arrow button, labels one to five, content layout;
     * for example, if the third label and the content layout are both missing, only the third
     * label is named.
     */
    @NonNull
    public static NavigationArrowsBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.navigationArrowButton;
            NavigationArrowButton arrowButton = ViewBindings.findChildViewById(rootView, id);
            if (arrowButton == null) {
                break missingId;
            }

            id = ErrorCodes.navigationFirstLabel;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ErrorCodes.navigationSecondLabel;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ErrorCodes.navigationThirdLabel;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ErrorCodes.navigationFourthLabel;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = ErrorCodes.navigationFifthLabel;
            AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = ErrorCodes.navigationContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views, so no public field is
            // null.
            return new NavigationArrowsBinding(rootView, arrowButton, firstLabel, secondLabel, thirdLabel,
                fourthLabel, fifthLabel, contentLayout);
        }
        // The numeric id is turned into its resource name for the message; getResourceName throws
        // Resources.NotFoundException instead if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
