/*
 * Binds the maximized and minimized media player containers, which a layout adds into an existing
 * parent. inflate inflates Layouts.mediaPlayerContainers directly into that parent and then binds
 * the parent itself, so getRoot returns the caller's parent rather than a newly created view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerMaximizedContainer;
import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerMinimizedContainer;
import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class MediaPlayerContainersBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final MediaPlayerMaximizedContainer maximizedContainer;
    @NonNull
    public final MediaPlayerMinimizedContainer minimizedContainer;

    private MediaPlayerContainersBinding(@NonNull View rootView,
                                        @NonNull MediaPlayerMaximizedContainer maximizedContainer,
                                        @NonNull MediaPlayerMinimizedContainer minimizedContainer) {
        this.rootView = rootView;
        this.maximizedContainer = maximizedContainer;
        this.minimizedContainer = minimizedContainer;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPlayerContainersBinding bind(@NonNull View v) {
        // Nested checks do the work of a labeled block. id moves on to the minimized id only after
        // the maximized container is found, so on failure it names whichever lookup returned null.
        int id = Ids.mediaPlayerMaximized;
        MediaPlayerMaximizedContainer max = (MediaPlayerMaximizedContainer) ViewFinder.findChildViewById(v, id);
        if (max != null) {
            id = Ids.mediaPlayerMinimized;
            MediaPlayerMinimizedContainer min = (MediaPlayerMinimizedContainer) ViewFinder.findChildViewById(v, id);
            if (min != null) {
                return new MediaPlayerContainersBinding(v, max, min);
            }
        }
        String resName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static MediaPlayerContainersBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // @NonNull is only an annotation and is not checked at run time, so a null parent is
        // rejected here before anything is inflated.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches the inflated content to parent, so the lookups in bind
        // run against the parent.
        inflater.inflate(Layouts.mediaPlayerContainers, parent);
        return bind(parent);
    }
}
