/*
 * Passes each command straight to a delegate Executor and adds no queueing or threading of its
 * own.
 */
package app.executors;

import java.util.concurrent.Executor;

/**
 * Hands each command to the delegate executor.
 */
final class WrappedExecutor implements Executor {
    private final Executor delegate;

    WrappedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        // The command runs on whatever thread and schedule the delegate chooses.
        delegate.execute(command);
    }
}
