/*
 * Executor that hands each command to a MainLooperHandler built from the given looper; execute
 * neither runs the command inline nor waits for it.
 */
package app.threading2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.platform.compat.MainLooperHandler;

public class HandlerExecutor implements Executor {

    private final Handler handler;

    public HandlerExecutor(@NonNull Looper looper) {
        handler = new MainLooperHandler(looper);
    }

    @Override
    public final void execute(@NonNull Runnable command) {
        handler.post(command);
    }
}
