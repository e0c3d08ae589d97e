/*
 * Holds typed references to the views of the Chromecast connection layout, whose root is a
 * CMBackButtonFrameLayout. inflate builds the layout from LayoutIds.MEDIA_CHROMECAST, adds it to
 * the parent when asked, and passes the root to bind. bind looks up seven required children by id;
 * when all are found the binding is constructed, and the first absent one ends the lookup with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;

/**
 * View binding of the Chromecast connection screen (MediaChromecastFragment), in the form of its
 * generated siblings.
 */
public final class ChromecastBinding {
    /**
     * Kept private and returned by getRoot with the root's own type.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final CMButton mediaChromecastButton;

    @NonNull
    public final CMButton mediaChromecastButtonHelp;

    @NonNull
    public final LinearLayout mediaChromecastContent;

    @NonNull
    public final AppCompatTextView mediaChromecastDescription;

    @NonNull
    public final View mediaChromecastMediaPlayerSpacer;

    @NonNull
    public final AppCompatTextView mediaChromecastReady;

    @NonNull
    public final AppCompatTextView mediaChromecastTitle;

    /**
     * Private, so instances come only from bind after every child was found; no field is null.
     */
    private ChromecastBinding(@NonNull CMBackButtonFrameLayout rootView,
            @NonNull CMButton mediaChromecastButton, @NonNull CMButton mediaChromecastButtonHelp,
            @NonNull LinearLayout mediaChromecastContent,
            @NonNull AppCompatTextView mediaChromecastDescription,
            @NonNull View mediaChromecastMediaPlayerSpacer,
            @NonNull AppCompatTextView mediaChromecastReady,
            @NonNull AppCompatTextView mediaChromecastTitle) {
        this.rootView = rootView;
        this.mediaChromecastButton = mediaChromecastButton;
        this.mediaChromecastButtonHelp = mediaChromecastButtonHelp;
        this.mediaChromecastContent = mediaChromecastContent;
        this.mediaChromecastDescription = mediaChromecastDescription;
        this.mediaChromecastMediaPlayerSpacer = mediaChromecastMediaPlayerSpacer;
        this.mediaChromecastReady = mediaChromecastReady;
        this.mediaChromecastTitle = mediaChromecastTitle;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChromecastBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so that the root is added by hand only when asked;
        // parent must be non-null in that case or addView fails.
        View root = inflater.inflate(LayoutIds.MEDIA_CHROMECAST, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ChromecastBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The labeled block lets a missing view jump past the constructor with id still holding
        // the id just tried; for example, if the description is absent, id is
        // R.id.media_chromecast_description and the three lookups after it are never made.
        missingId: {
            id = R.id.media_chromecast_button;
            CMButton mediaChromecastButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaChromecastButton == null) break missingId;
            id = R.id.media_chromecast_button_help;
            CMButton mediaChromecastButtonHelp = ViewBindings.findChildViewById(rootView, id);
            if (mediaChromecastButtonHelp == null) break missingId;
            id = R.id.media_chromecast_content;
            LinearLayout mediaChromecastContent = ViewBindings.findChildViewById(rootView, id);
            if (mediaChromecastContent == null) break missingId;
            id = R.id.media_chromecast_description;
            AppCompatTextView mediaChromecastDescription = ViewBindings.findChildViewById(rootView, id);
            if (mediaChromecastDescription == null) break missingId;
            id = R.id.media_chromecast_media_player_spacer;
            View mediaChromecastMediaPlayerSpacer = ViewBindings.findChildViewById(rootView, id);
            if (mediaChromecastMediaPlayerSpacer == null) break missingId;
            id = R.id.media_chromecast_ready;
            AppCompatTextView mediaChromecastReady = ViewBindings.findChildViewById(rootView, id);
            if (mediaChromecastReady == null) break missingId;
            id = R.id.media_chromecast_title;
            AppCompatTextView mediaChromecastTitle = ViewBindings.findChildViewById(rootView, id);
            if (mediaChromecastTitle == null) break missingId;
            // The cast needs the root to be a CMBackButtonFrameLayout; any other root type throws
            // ClassCastException here, after all children were found.
            return new ChromecastBinding((CMBackButtonFrameLayout) rootView, mediaChromecastButton,
                    mediaChromecastButtonHelp, mediaChromecastContent, mediaChromecastDescription,
                    mediaChromecastMediaPlayerSpacer, mediaChromecastReady, mediaChromecastTitle);
        }
        // Reached only by a break; getResourceName gives the id in package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
