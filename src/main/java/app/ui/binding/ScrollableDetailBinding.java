/*
 * Gives typed access to a detail screen whose root is a back button frame holding a constraint
 * layout. Inside are a nested scroll view, nine text views, three image views, a divider, two
 * guidelines and a loading view. inflate builds the tree unattached, optionally adds it to a
 * parent and passes the new root to bind. bind finds eighteen children by id in a fixed order,
 * throws a NullPointerException naming the first that is missing, and only then casts the root.
 * getRootView hands back that root.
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
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import views.ViewFinder;

public final class ScrollableDetailBinding {
    @NonNull
    public final Guideline endGuideline;
    /**
     * Each textViewN field holds the view found under the scrollableDetailTextN id, and each
     * imageViewN the one under scrollableDetailImageN. The order of the field declarations does
     * not follow that numbering.
     */
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CMLoadingView loadingView;
    /**
     * Declared as NestedScrollView, so callers get its nested-scrolling methods without a cast.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Held as a plain View because bind does no cast on it. Any view type with that id satisfies
     * the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final AppCompatTextView textView4;
    /**
     * The root passed to bind, cast to CMBackButtonFrameLayout and exposed through getRootView.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootView;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView9;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView6;

    /**
     * Takes nineteen parameters in lookup order, the root first. Nine share the type
     * AppCompatTextView, three share ImageView and two share Guideline, so the compiler cannot
     * catch a swapped position. Each assignment below pairs a slot with its numbered field.
     */
    private ScrollableDetailBinding(@NonNull CMBackButtonFrameLayout cMBackButtonFrameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view, @NonNull AppCompatTextView appCompatTextView3, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageView2, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull CMLoadingView cMLoadingView, @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull ImageView imageView3, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9) {
        this.rootView = cMBackButtonFrameLayout;
        this.constraintLayout = constraintLayout;
        this.imageView1 = imageView;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        // Here view is the divider parameter, not the root; the root arrives as
        // cMBackButtonFrameLayout.
        this.divider = view;
        this.textView3 = appCompatTextView3;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.imageView2 = imageView2;
        this.textView4 = appCompatTextView4;
        this.textView5 = appCompatTextView5;
        this.loadingView = cMLoadingView;
        this.scrollView = nestedScrollView;
        this.textView6 = appCompatTextView6;
        this.textView7 = appCompatTextView7;
        this.imageView3 = imageView3;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
    }

    /**
     * Works on a tree that is already built and does not inflate anything. It can wrap a root
     * inflated elsewhere, as long as all eighteen ids resolve to non-null views.
     */
    @NonNull
    public static ScrollableDetailBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. If the first eight children are found and the
        // lookup for imageView2 returns null, for example, id equals scrollableDetailImage2 when
        // the nested ifs fall through to the throw.
        int id = ErrorCodes.scrollableDetailConstraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = ErrorCodes.scrollableDetailImage1;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageView != null) {
                id = ErrorCodes.scrollableDetailText1;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    id = ErrorCodes.scrollableDetailText2;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                    if (appCompatTextView2 != null) {
                        id = ErrorCodes.scrollableDetailDivider;
                        // No cast is made because the divider only needs to be a View. This lookup
                        // cannot fail with a ClassCastException, only with null.
                        View view2 = ViewFinder.findChildViewById(view, id);
                        if (view2 != null) {
                            id = ErrorCodes.scrollableDetailText3;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (appCompatTextView3 != null) {
                                // Guidelines are ConstraintLayout helpers that draw nothing. They
                                // are still found like any child and must be present.
                                id = ErrorCodes.scrollableDetailStartGuideline;
                                Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, id);
                                if (guideline != null) {
                                    id = ErrorCodes.scrollableDetailEndGuideline;
                                    Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, id);
                                    if (guideline2 != null) {
                                        id = ErrorCodes.scrollableDetailImage2;
                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            id = ErrorCodes.scrollableDetailText4;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                            if (appCompatTextView4 != null) {
                                                id = ErrorCodes.scrollableDetailText5;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                if (appCompatTextView5 != null) {
                                                    id = ErrorCodes.scrollableDetailLoadingView;
                                                    CMLoadingView cMLoadingView = (CMLoadingView) ViewFinder.findChildViewById(view, id);
                                                    if (cMLoadingView != null) {
                                                        id = ErrorCodes.scrollableDetailScrollView;
                                                        // The cast expects the androidx NestedScrollView. A
                                                        // platform ScrollView under this id would raise a
                                                        // ClassCastException.
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(view, id);
                                                        if (nestedScrollView != null) {
                                                            id = ErrorCodes.scrollableDetailText6;
                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                            if (appCompatTextView6 != null) {
                                                                id = ErrorCodes.scrollableDetailText7;
                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                if (appCompatTextView7 != null) {
                                                                    id = ErrorCodes.scrollableDetailImage3;
                                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, id);
                                                                    if (imageView3 != null) {
                                                                        id = ErrorCodes.scrollableDetailText8;
                                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                        if (appCompatTextView8 != null) {
                                                                            id = ErrorCodes.scrollableDetailText9;
                                                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                            if (appCompatTextView9 != null) {
                                                                                // The root cast to CMBackButtonFrameLayout runs only
                                                                                // after all eighteen lookups succeed. A wrong root
                                                                                // type therefore surfaces as a ClassCastException,
                                                                                // never as the missing-view message.
                                                                                return new ScrollableDetailBinding((CMBackButtonFrameLayout)view, constraintLayout, imageView, appCompatTextView, appCompatTextView2, view2, appCompatTextView3, guideline, guideline2, imageView2, appCompatTextView4, appCompatTextView5, cMLoadingView, nestedScrollView, appCompatTextView6, appCompatTextView7, imageView3, appCompatTextView8, appCompatTextView9);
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
        // getResourceName turns the failing id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException itself if id is not a valid resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns a binding whose root is the newly inflated layout, not parent, whether or not it was
     * attached.
     */
    @NonNull
    public static ScrollableDetailBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the new view out of parent while still using parent, when non-null,
        // to build the root's layout params.
        View view = layoutInflater.inflate(LayoutIds.scrollableDetail, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, so parent must be non-null in that case.
            parent.addView(view);
        }
        // bind gets the freshly inflated root rather than parent, so the root cast applies to this
        // layout's top view.
        return ScrollableDetailBinding.bind(view);
    }

    @NonNull
    public CMBackButtonFrameLayout getRootView() {
        return this.rootView;
    }
}
