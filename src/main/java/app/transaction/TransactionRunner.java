package app.transaction;

public interface TransactionRunner {
    /**
     * Runs the given block within a transaction and returns its result.
     * @param runner block to execute
     * @param <T> return type
     * @return the value returned by the block
     */
    <T> T runInTransaction(TransactionBlock<T> runner);

    /**
     * Work given to runInTransaction. Its execute() declares no checked exceptions.
     */
    interface TransactionBlock<T> {
        T execute();
    }
}
