/*
 * Resolves the views of a reservation summary layout, whose root is a ConstraintLayout, into one
 * object with twenty-five public view fields. It offers only bind, so the caller must supply an
 * already inflated view tree and pass its root. bind looks up the twenty-five children one by one
 * in a fixed nested order; the first one not found ends the chain and an exception names its id.
 * Only when all are present is the root cast and the object built.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;
import com.google.android.material.textview.MaterialTextView;

public final class ReservationSummaryBinding {

    /**
     * The cast view passed to bind. It is held apart from container, which is a separate
     * ConstraintLayout found among the children by id.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as MaterialTextView, as are primaryText and secondaryText, while the other text fields
     * use AppCompatTextView. The layout must declare matching classes under these ids for the
     * casts in bind to pass.
     */
    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * divider and separator are typed as plain View, so bind only checks that a view with each id
     * exists and never narrows their type.
     */
    @NonNull
    public final View divider;

    /**
     * The three guidelines are required children like any other. Removing one from the layout
     * makes bind throw with its id, even though guidelines only serve as ConstraintLayout
     * positioning helpers.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final CMAnimationImageView animatedIcon;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * A nested ConstraintLayout found by its own id and stored separately from root, so changes to
     * its children do not go through the root field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    @NonNull
    public final AppCompatTextView footnoteText;

    /**
     * A ComposeView, which can host Jetpack Compose content inside this view hierarchy. bind only
     * locates and casts it; setting any content is left to the caller.
     */
    @NonNull
    public final ComposeView composeContainer;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final AppCompatTextView moreText;

    @NonNull
    public final CMToggle toggleSwitch;

    /**
     * Private; it takes the root followed by the twenty-five children in the same order bind finds
     * them, and only stores them. Many neighbouring parameters share the AppCompatTextView type,
     * so arguments passed in the wrong order would still compile and put views in the wrong
     * fields.
     */
    private ReservationSummaryBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView headerText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView detailText, @NonNull View divider, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd, @NonNull CMAnimationImageView animatedIcon, @NonNull AppCompatTextView badgeText, @NonNull View separator, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView actionText, @NonNull ConstraintLayout container, @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText, @NonNull AppCompatTextView footnoteText, @NonNull ComposeView composeContainer, @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView moreText, @NonNull CMToggle toggleSwitch) {
        this.root = root;
        this.headerText = headerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.detailText = detailText;
        this.divider = divider;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.animatedIcon = animatedIcon;
        this.badgeText = badgeText;
        this.separator = separator;
        this.captionText = captionText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.footnoteText = footnoteText;
        this.composeContainer = composeContainer;
        this.extraText = extraText;
        this.moreText = moreText;
        this.toggleSwitch = toggleSwitch;
    }

    /**
     * view must be the layout's root ConstraintLayout. Each call builds a new binding, and nothing
     * is kept between calls, since the method is static and touches no static state.
     */
    @NonNull
    public static ReservationSummaryBinding bind(@NonNull View view) {
        // id is rewritten before each lookup so that, when a lookup fails, the throw names that
        // view. For example, if headerText through detailText are found but the divider is not, id
        // equals ViewIds.summaryDivider at the throw, and none of the nineteen later ids are
        // looked up.
        int id = ViewIds.summaryHeaderText;
        MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (headerText != null) {
            id = ViewIds.summaryTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIds.summarySubtitleText;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ViewIds.summaryAmountText;
                    AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (amountText != null) {
                        id = ViewIds.summaryDetailText;
                        AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (detailText != null) {
                            id = ViewIds.summaryDivider;
                            // No cast here: any view class declared under summaryDivider is
                            // accepted, as long as it exists.
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                id = ViewIds.summaryGuidelineStart;
                                // All three guidelines must exist before animatedIcon is looked
                                // up. Deleting summaryGuidelineCenter from the layout, for
                                // instance, makes bind fail here with that id.
                                Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (guidelineStart != null) {
                                    id = ViewIds.summaryGuidelineCenter;
                                    Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(view, id);
                                    if (guidelineCenter != null) {
                                        id = ViewIds.summaryGuidelineEnd;
                                        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (guidelineEnd != null) {
                                            id = ViewIds.summaryAnimatedIcon;
                                            CMAnimationImageView animatedIcon = (CMAnimationImageView) ViewBindings.findChildViewById(view, id);
                                            if (animatedIcon != null) {
                                                id = ViewIds.summaryBadgeText;
                                                AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (badgeText != null) {
                                                    id = ViewIds.summarySeparator;
                                                    View separator = ViewBindings.findChildViewById(view, id);
                                                    if (separator != null) {
                                                        id = ViewIds.summaryCaptionText;
                                                        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (captionText != null) {
                                                            id = ViewIds.summaryValueText;
                                                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (valueText != null) {
                                                                id = ViewIds.summaryHintText;
                                                                AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (hintText != null) {
                                                                    id = ViewIds.summaryStatusText;
                                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (statusText != null) {
                                                                        id = ViewIds.summaryActionText;
                                                                        AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (actionText != null) {
                                                                            id = ViewIds.summaryContainer;
                                                                            // Found by id like the other children, then stored
                                                                            // in container rather than root. The root itself is
                                                                            // cast only in the final constructor call.
                                                                            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (container != null) {
                                                                                id = ViewIds.summaryPrimaryText;
                                                                                // MaterialTextView is a subclass of
                                                                                // AppCompatTextView, so a plain AppCompatTextView
                                                                                // declared under this id or summarySecondaryText
                                                                                // would fail the cast.
                                                                                MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (primaryText != null) {
                                                                                    id = ViewIds.summarySecondaryText;
                                                                                    MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (secondaryText != null) {
                                                                                        id = ViewIds.summaryFootnoteText;
                                                                                        AppCompatTextView footnoteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (footnoteText != null) {
                                                                                            id = ViewIds.summaryComposeContainer;
                                                                                            // The cast requires a ComposeView under
                                                                                            // summaryComposeContainer; a view of another class
                                                                                            // there throws ClassCastException rather than the
                                                                                            // missing-view exception.
                                                                                            ComposeView composeContainer = (ComposeView) ViewBindings.findChildViewById(view, id);
                                                                                            if (composeContainer != null) {
                                                                                                id = ViewIds.summaryExtraText;
                                                                                                AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (extraText != null) {
                                                                                                    id = ViewIds.summaryMoreText;
                                                                                                    AppCompatTextView moreText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (moreText != null) {
                                                                                                        id = ViewIds.summaryToggleSwitch;
                                                                                                        // The last of the twenty-five lookups. If it fails,
                                                                                                        // id still names summaryToggleSwitch, and every
                                                                                                        // other view has already been found.
                                                                                                        CMToggle toggleSwitch = (CMToggle) ViewBindings.findChildViewById(view, id);
                                                                                                        if (toggleSwitch != null) {
                                                                                                            // Reached only after all twenty-five lookups
                                                                                                            // succeed. The root cast happens here, so a root
                                                                                                            // that is not a ConstraintLayout throws
                                                                                                            // ClassCastException only once every child exists.
                                                                                                            // Argument order must match the constructor exactly.
                                                                                                            return new ReservationSummaryBinding((ConstraintLayout) view, headerText, titleText, subtitleText, amountText, detailText, divider, guidelineStart, guidelineCenter, guidelineEnd, animatedIcon, badgeText, separator, captionText, valueText, hintText, statusText, actionText, container, primaryText, secondaryText, footnoteText, composeContainer, extraText, moreText, toggleSwitch);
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
        // Reached when any lookup returned null. getResourceName turns the id left in id into its
        // full resource name, so the message points to the first missing view in lookup order.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
