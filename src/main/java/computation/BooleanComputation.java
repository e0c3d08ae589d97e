package computation;

/**
 * A value computed once, on the first call to {@link #getValue()}, by {@link #computeValue()}.
 */
public abstract class BooleanComputation<T> {
    private volatile T value;

    protected abstract T computeValue();

    public T getValue() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = computeValue();
                    value = result;
                }
            }
        }
        return result;
    }
}
