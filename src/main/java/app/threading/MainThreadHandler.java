/*
 * Wraps Android's Handler so that its messages and posted work run on the Looper given to the
 * constructor.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
    private final Looper mainLooper = Looper.getMainLooper();

    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
