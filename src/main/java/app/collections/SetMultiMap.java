/*
 * Maps each key to a set of values. create backs it with a new empty HashMap, and every Map call
 * passes through the synchronized forwarding methods of SynchronizedMapDelegate.
 */
package app.collections;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SetMultiMap<K, V> extends SynchronizedMapDelegate<K, V, Set<V>> {

    private final SyncMode mode;

    public enum SyncMode { REGULAR, THREAD_SAFE }

    protected SetMultiMap(final Map<K, Set<V>> map, final SyncMode mode) {
        super(map);
        this.mode = mode;
    }

    public static <K, V> SetMultiMap<K, V> create(final SyncMode mode) {
        return new SetMultiMap<>(new HashMap<>(), mode);
    }

}
