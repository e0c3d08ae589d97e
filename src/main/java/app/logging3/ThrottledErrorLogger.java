/*
 * Forwards errors to an ErrorLog while suppressing repeats: each Throwable is reduced to a hash by
 * ThrowableHashing.hashOf, a per-hash counter decides whether this occurrence is written, and
 * logError is the only public path into that check.
 */
package app.logging3;

import diagnostics.ErrorLog;
import diagnostics.LogAttachment;
import throwables.ThrowableHashing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ThrottledErrorLogger {
    private final ErrorLog logger;
    /**
     * Maps a throwable hash to occurrences since its last write; throwables with equal hashes
     * share one counter, and entries are never removed.
     */
    private final Map<Integer, Integer> errorCounts = new ConcurrentHashMap<>();

    private ThrottledErrorLogger(@NotNull ErrorLog logger) {
        this.logger = logger;
    }

    private void reportError(String message, Throwable t, LogAttachment[] details) {
        logger.error(message, t, details);
    }

    @NotNull
    public static ThrottledErrorLogger create(@NotNull ErrorLog logger) {
        return new ThrottledErrorLogger(logger);
    }

    // Logs the first occurrence of an error, then skips up to 1000 repeats of it before logging it again.
    private void runThrottled(@NotNull Throwable t, @NotNull Runnable writeToLog) {
        int hash = ThrowableHashing.hashOf(t);
        // compute runs the check and update atomically per key, so two threads cannot both see
        // null and write twice; the write runs inside compute. Trace: occurrence 1 writes and
        // stores 1, occurrences 2 to 1001 raise it to 1001 silently, occurrence 1002 sees 1001 >
        // 1000, writes and resets to 1.
        errorCounts.compute(hash, (key, currentCount) -> {
        if (currentCount == null || currentCount > 1000) {
            writeToLog.run();
            return 1;
        } else {
            return currentCount + 1;
        }
        });
    }

    public void logError(@NotNull String message, @NotNull Throwable t, LogAttachment... details) {
        runThrottled(t, () -> reportError(message, t, details));
    }
}
