/*
 * Wraps a layout whose root is itself a MediaPlayerContainer. bind performs no child lookups; it
 * only casts the root, which is stored both as root and as player. inflate never attaches during
 * inflation and adds the result to parent only when requested.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerContainer;

import app.errors.LayoutIds;

public final class MediaPlayerBinding {
    @NonNull
    private final MediaPlayerContainer root;

    @NonNull
    public final MediaPlayerContainer player;

    private MediaPlayerBinding(@NonNull MediaPlayerContainer root, @NonNull MediaPlayerContainer player) {
        this.root = root;
        this.player = player;
    }

    @NonNull
    public MediaPlayerContainer getRoot() {
        return root;
    }

    @NonNull
    public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.mediaPlayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike lookup-based binds, there is no id to report here, so a null rootView fails with a
     * message naming the parameter, and a root of any other type fails with ClassCastException.
     */
    @NonNull
    public static MediaPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MediaPlayerContainer player = (MediaPlayerContainer) rootView;

        // The same cast view fills both fields, so getRoot and player return one object.
        return new MediaPlayerBinding((MediaPlayerContainer) rootView, player);
    }
}
