/*
 * Holds typed references to the views of the LayoutIds.videoDetail layout, rooted at a
 * CMBackButtonFrameLayout. The layout includes fifteen text views, a divider, two guidelines, an
 * image, a loading view, an ExoPlayer PlayerView and a nested scroll view. bind performs
 * twenty-three id lookups through ViewFinder, each nested in the previous one's null check, casts
 * the root, and constructs the binding only when every child exists. The first missing child ends
 * the search and produces a NullPointerException that names its resource. inflate creates the
 * tree, can attach it to a parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoDetailBinding {
    /**
     * Root of the bound tree, read through getRootFrame. bind stores the same object in
     * backButtonFrame.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView headingText;

    /**
     * A plain View: bind looks it up without a cast, using the same ErrorCodes.divider constant
     * that SplitTextBinding uses for its divider.
     */
    @NonNull
    public final View divider;

    /**
     * bind finds this layout third, after the heading and the divider.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * ConstraintLayout Guideline views. bind casts the results of the videoStartGuideline and
     * videoEndGuideline lookups to Guideline, in that order.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * bind finds this image right after the two guidelines and before the two info texts.
     */
    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final AppCompatTextView firstInfoText;

    @NonNull
    public final AppCompatTextView secondInfoText;

    /**
     * bind finds this view between the second info text and the first note text.
     */
    @NonNull
    public final CMLoadingView loadingView;

    /**
     * The eight note fields are filled from the constructor arguments appCompatTextView7 through
     * appCompatTextView14 in order, so note n comes from appCompatTextView(n + 6). For example,
     * fourthNoteText takes appCompatTextView10, which bind looked up with
     * ErrorCodes.videoFourthNote.
     */
    @NonNull
    public final AppCompatTextView firstNoteText;

    @NonNull
    public final AppCompatTextView secondNoteText;

    @NonNull
    public final AppCompatTextView thirdNoteText;

    @NonNull
    public final AppCompatTextView fourthNoteText;

    @NonNull
    public final AppCompatTextView fifthNoteText;

    @NonNull
    public final AppCompatTextView sixthNoteText;

    @NonNull
    public final AppCompatTextView seventhNoteText;

    @NonNull
    public final AppCompatTextView eighthNoteText;

    /**
     * PlayerView from the ExoPlayer UI library. Its lookup is the last one before the root is
     * cast.
     */
    @NonNull
    public final PlayerView playerView;

    /**
     * Public alias of the root. This field and rootFrame hold the same view.
     */
    @NonNull
    public final CMBackButtonFrameLayout backButtonFrame;

    /**
     * A NestedScrollView, looked up after the root cast and before the footer text.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The fifteenth text view, looked up last of all children.
     */
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Takes twenty-five positional arguments, fifteen of them AppCompatTextView. In order, the
     * text views map to heading, subtitle, detail, price, first and second info, the eight notes,
     * then footer. Since same-typed arguments can be swapped without a compile error, the call in
     * bind must follow this list exactly.
     */
    private VideoDetailBinding(
            @NonNull CMBackButtonFrameLayout cMBackButtonFrameLayout,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull View view,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatTextView appCompatTextView4,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2,
            @NonNull ImageView imageView,
            @NonNull AppCompatTextView appCompatTextView5,
            @NonNull AppCompatTextView appCompatTextView6,
            @NonNull CMLoadingView cMLoadingView,
            @NonNull AppCompatTextView appCompatTextView7,
            @NonNull AppCompatTextView appCompatTextView8,
            @NonNull AppCompatTextView appCompatTextView9,
            @NonNull AppCompatTextView appCompatTextView10,
            @NonNull AppCompatTextView appCompatTextView11,
            @NonNull AppCompatTextView appCompatTextView12,
            @NonNull AppCompatTextView appCompatTextView13,
            @NonNull AppCompatTextView appCompatTextView14,
            @NonNull PlayerView playerView,
            @NonNull CMBackButtonFrameLayout cMBackButtonFrameLayout2,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatTextView appCompatTextView15) {
        // Each assignment copies one argument into its final field. Once set, no field changes, so
        // the binding always refers to the views found at bind time.
        this.rootFrame = cMBackButtonFrameLayout;
        this.headingText = appCompatTextView;
        this.divider = view;
        this.contentLayout = constraintLayout;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
        this.priceText = appCompatTextView4;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.heroImage = imageView;
        this.firstInfoText = appCompatTextView5;
        this.secondInfoText = appCompatTextView6;
        this.loadingView = cMLoadingView;
        this.firstNoteText = appCompatTextView7;
        this.secondNoteText = appCompatTextView8;
        this.thirdNoteText = appCompatTextView9;
        this.fourthNoteText = appCompatTextView10;
        this.fifthNoteText = appCompatTextView11;
        this.sixthNoteText = appCompatTextView12;
        this.seventhNoteText = appCompatTextView13;
        this.eighthNoteText = appCompatTextView14;
        this.playerView = playerView;
        this.backButtonFrame = cMBackButtonFrameLayout2;
        this.scrollView = nestedScrollView;
        this.footerText = appCompatTextView15;
    }

    /**
     * The twenty-three children are found in the order heading, divider, content, subtitle,
     * detail, price, start and end guideline, hero image, first and second info, loading view,
     * first through eighth note, player, scroll view and footer. The root is cast between player
     * and scroll view. A binding is returned only when all of them exist.
     */
    @NonNull
    public static VideoDetailBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. When the nesting exits early, it holds the id that
        // just returned null, and the throw names that id.
        int id = ErrorCodes.videoHeading;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = ErrorCodes.divider;
            // No cast is applied here, so the divider lookup fails only when nothing with that id
            // exists, never because of its type.
            View view2 = ViewFinder.findChildViewById(view, id);
            if (view2 != null) {
                id = ErrorCodes.videoContent;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = ErrorCodes.videoSubtitle;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                    if (appCompatTextView2 != null) {
                        id = ErrorCodes.videoDetail;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                        if (appCompatTextView3 != null) {
                            id = ErrorCodes.videoPrice;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (appCompatTextView4 != null) {
                                id = ErrorCodes.videoStartGuideline;
                                Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, id);
                                if (guideline != null) {
                                    id = ErrorCodes.videoEndGuideline;
                                    Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, id);
                                    if (guideline2 != null) {
                                        id = ErrorCodes.videoHeroImage;
                                        // The hero image result is cast to ImageView. A view of an
                                        // unrelated type with this id raises ClassCastException
                                        // instead of the missing-view exception.
                                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = ErrorCodes.videoFirstInfo;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                            if (appCompatTextView5 != null) {
                                                id = ErrorCodes.videoSecondInfo;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                if (appCompatTextView6 != null) {
                                                    id = ErrorCodes.videoLoading;
                                                    CMLoadingView cMLoadingView = (CMLoadingView) ViewFinder.findChildViewById(view, id);
                                                    if (cMLoadingView != null) {
                                                        // The eight note lookups follow one another from
                                                        // first to eighth. A gap stops the chain at that
                                                        // note, and none of the later notes, the player, the
                                                        // scroll view or the footer is queried.
                                                        id = ErrorCodes.videoFirstNote;
                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                        if (appCompatTextView7 != null) {
                                                            id = ErrorCodes.videoSecondNote;
                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                            if (appCompatTextView8 != null) {
                                                                id = ErrorCodes.videoThirdNote;
                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                if (appCompatTextView9 != null) {
                                                                    id = ErrorCodes.videoFourthNote;
                                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                    if (appCompatTextView10 != null) {
                                                                        id = ErrorCodes.videoFifthNote;
                                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                        if (appCompatTextView11 != null) {
                                                                            id = ErrorCodes.videoSixthNote;
                                                                            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                            if (appCompatTextView12 != null) {
                                                                                id = ErrorCodes.videoSeventhNote;
                                                                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                                if (appCompatTextView13 != null) {
                                                                                    id = ErrorCodes.videoEighthNote;
                                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                                    if (appCompatTextView14 != null) {
                                                                                        id = ErrorCodes.videoPlayer;
                                                                                        PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(view, id);
                                                                                        if (playerView != null) {
                                                                                            // The root is cast only after twenty-one children
                                                                                            // are found. A root that is not a
                                                                                            // CMBackButtonFrameLayout therefore raises
                                                                                            // ClassCastException only when all those children
                                                                                            // exist; any earlier absence is reported as a
                                                                                            // missing view.
                                                                                            CMBackButtonFrameLayout cMBackButtonFrameLayout = (CMBackButtonFrameLayout) view;
                                                                                            id = ErrorCodes.videoScroll;
                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(view, id);
                                                                                            if (nestedScrollView != null) {
                                                                                                id = ErrorCodes.videoFooter;
                                                                                                AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                                                if (appCompatTextView15 != null) {
                                                                                                    // The root is passed as both the first argument for
                                                                                                    // rootFrame and the twenty-third for
                                                                                                    // backButtonFrame.
                                                                                                    return new VideoDetailBinding(
                                                                                                            cMBackButtonFrameLayout,
                                                                                                            appCompatTextView,
                                                                                                            view2,
                                                                                                            constraintLayout,
                                                                                                            appCompatTextView2,
                                                                                                            appCompatTextView3,
                                                                                                            appCompatTextView4,
                                                                                                            guideline,
                                                                                                            guideline2,
                                                                                                            imageView,
                                                                                                            appCompatTextView5,
                                                                                                            appCompatTextView6,
                                                                                                            cMLoadingView,
                                                                                                            appCompatTextView7,
                                                                                                            appCompatTextView8,
                                                                                                            appCompatTextView9,
                                                                                                            appCompatTextView10,
                                                                                                            appCompatTextView11,
                                                                                                            appCompatTextView12,
                                                                                                            appCompatTextView13,
                                                                                                            appCompatTextView14,
                                                                                                            playerView,
                                                                                                            cMBackButtonFrameLayout,
                                                                                                            nestedScrollView,
                                                                                                            appCompatTextView15);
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
        // Example: heading through fifth note are found, but the videoSixthNote lookup returns
        // null. id still equals videoSixthNote, so the message ends with that resource's name, and
        // the seventh and eighth notes, player, scroll view and footer are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates and binds in one call. viewGroup may be null only when attachToParent is false,
     * because true makes this method call addView on it.
     */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, the inflater builds the tree without attaching it. A non-null
        // viewGroup still provides layout params for the new root.
        View inflate = layoutInflater.inflate(LayoutIds.videoDetail, viewGroup, false);
        // The view is added before bind runs. If a required child is missing, the view is already
        // in the parent when the exception is thrown.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Any missing required child makes inflate throw the same NullPointerException as bind.
        return bind(inflate);
    }

    /**
     * Returns the root frame, which is the same object as backButtonFrame.
     */
    @NonNull
    public CMBackButtonFrameLayout getRootFrame() {
        return this.rootFrame;
    }
}
