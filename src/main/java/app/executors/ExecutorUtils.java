/*
 * Hands out executors: wrap puts a delegate inside a WrappedExecutor, and directExecutor returns
 * one shared instance that runs each task immediately on the calling thread.
 */
package app.executors;

import java.util.concurrent.Executor;

public class ExecutorUtils {

    private enum DirectExecutor implements Executor {
        INSTANCE;

        @Override // java.util.concurrent.Executor
        public void execute(Runnable command) {
            command.run();
        }
    }

    public static Executor wrap(Executor delegate) {
        return new app.executors.WrappedExecutor(delegate);
    }

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
