/*
 * Holds typed references to ten text views under a LinearLayoutCompat root. bind looks them up by
 * id in order from one to ten and throws a NullPointerException naming the first missing id. Only
 * after all ten are found does it cast the given view to LinearLayoutCompat, which getRootView
 * later returns. The class binds an existing tree only, so building the tree is left to the
 * caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.errors.ErrorCodes;
import views.ViewFinder;

public final class TextListBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView textView1;
    /**
     * Declared right after textView1 but filled from the tenth lookup, textListText10. Each
     * textViewN field pairs with the textListTextN id.
     */
    @NonNull
    public final AppCompatTextView textView10;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final AppCompatTextView textView9;

    /**
     * Ten AppCompatTextView parameters follow the root in order from one to ten. Since all share
     * one type, a swapped argument compiles and puts a text view in the wrong field.
     */
    private TextListBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull AppCompatTextView appCompatTextView10) {
        this.rootLayout = linearLayoutCompat;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.textView5 = appCompatTextView5;
        this.textView6 = appCompatTextView6;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.textView10 = appCompatTextView10;
    }

    /**
     * Expects an already built tree. Every one of the ten lookups must return non-null for a
     * binding to be returned.
     */
    @NonNull
    public static TextListBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If views one to four are found and the lookup for
        // textListText5 returns null, the nested ifs fall through with id still equal to
        // textListText5, and the message names that id.
        int id = ErrorCodes.textListText1;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = ErrorCodes.textListText2;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (appCompatTextView2 != null) {
                id = ErrorCodes.textListText3;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                if (appCompatTextView3 != null) {
                    id = ErrorCodes.textListText4;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                    if (appCompatTextView4 != null) {
                        id = ErrorCodes.textListText5;
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                        if (appCompatTextView5 != null) {
                            id = ErrorCodes.textListText6;
                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (appCompatTextView6 != null) {
                                id = ErrorCodes.textListText7;
                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                if (appCompatTextView7 != null) {
                                    id = ErrorCodes.textListText8;
                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                    if (appCompatTextView8 != null) {
                                        id = ErrorCodes.textListText9;
                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                        if (appCompatTextView9 != null) {
                                            id = ErrorCodes.textListText10;
                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                            if (appCompatTextView10 != null) {
                                                // The root is cast only once the tenth lookup
                                                // succeeds. A root that is not a LinearLayoutCompat
                                                // then throws a ClassCastException instead of the
                                                // missing-view message.
                                                return new TextListBinding((LinearLayoutCompat)view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10);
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
        // getResourceName gives the full resource name for the id. An id with no resource entry
        // makes this call throw Resources.NotFoundException in place of the NullPointerException
        // below.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return this.rootLayout;
    }

}
