package app.collections;

/**
 * Hash map keyed by primitive {@code long} values, resolving collisions by chaining.
 * 
 * @param <T>
 *            type held by this map based on the keys long value
 */
public class LongKeyHashMap<T> {

    /**
     * Number of buckets. Indices are the non-negative hash modulo this value, so it must stay
     * positive.
     */
    private int bucketCount;
    /**
     * Entry count above which put doubles the bucket count. It is 4/3 of the bucket count, e.g. 16
     * buckets give a threshold of 21.
     */
    private int threshold;
    private volatile int count;
    private Node<T>[] buckets;


    /**
     * Key Value node
     * 
     * @param <T>
     *            type of the stored value
     */
    public static final class Node<T> {

        /**
         * The key fixes the node's bucket, so it never changes. Only value is replaced in place by
         * put.
         */
        public final long key;

        /**
         * may change
         */
        public T value;

        /**
         * The next node in the same bucket
         */
        Node<T> next;

        Node(final long key, final T value,
            final Node<T> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }

    /**
     * Constructs a new, empty map with 16 buckets.
     */
    public LongKeyHashMap() {
        this(16);
    }

    /**
     * initialCapacity becomes the bucket count as given. Zero makes every lookup divide by zero,
     * so it must be positive.
     */
    public LongKeyHashMap(int initialCapacity) {
        this.bucketCount = initialCapacity;
        threshold = (initialCapacity * 4) / 3;
        buckets = new Node[initialCapacity];
    }


    public T get(final long key) {

        // Folds the high and low 32 bits together and clears the sign bit, so the modulo below
        // never gives a negative index. E.g. key 5 lands in bucket 5 of 16.
        final int hash = ((int) (key >>> 32) ^ (int) key) & 0x7FFFFFFF;

        int index = hash % bucketCount;
        for (Node node = buckets[index]; node != null; node = node.next) {
            if (node.key == key) {
                return (T) node.value;
            }
        }

        return null;
    }


    /**
     * Keys come out in bucket order, not insertion or sorted order. The array length equals
     * size().
     */
    public long[] keys() {

        long[] keys = new long[count];
        int i = 0;

        for (final Node<T> x : buckets) {

            for (Node<T> node = x; node != null; node = node.next) {

                keys[i] = node.key;
                i++;
            }
        }
        return keys;
    }

    /**
     * @return the previous value if exists
     */
    public T put(final long key, final T val) {

        int hash = ((int) (key >>> 32) ^ (int) key) & 0x7FFFFFFF;
        int index = hash % bucketCount;

        Node<T> start = buckets[index];

        // replace the value if the key is already present
        for (Node<T> node = start; node != null; node = node.next) {
            if (node.key == key) {
                T old = node.value;
                node.value = val;
                return old;
            }

        }


        // New entries are prepended, so the newest key is found first in its chain.
        buckets[index] = new Node(key, val, start);
        count++;
        // grow once the entry count exceeds the threshold
        if (count > threshold) {
            rehash(bucketCount * 2);
        }
        return null;
    }


    /**
     * Moves the existing nodes into newSize buckets instead of copying them. The index fold must
     * match get and put, or keys become unreachable. newSize must be positive.
     */
    public void rehash(final int newSize) {
        Node[] newBuckets = new Node[newSize];

        for (Node<T> old : buckets) {
            for (Node<T> node = old; node != null;) {
                long hash = node.key;

                int index = ((((int) hash) ^ (int) (hash >>> 32)) & 0x7FFFFFFF) % newSize;
                Node next = node.next;
                node.next = newBuckets[index];
                newBuckets[index] = node;

                node = next;
            }
        }

        buckets = newBuckets;
        bucketCount = newSize;
        threshold = (newSize * 4) / 3;
    }


    public int size() {
        return count;
    }

}
