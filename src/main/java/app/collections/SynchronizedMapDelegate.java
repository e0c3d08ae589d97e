/*
 * Implements Map by forwarding each call to the wrapped map while holding this object's monitor,
 * so calls on one instance run one at a time. Subclasses choose the backing map and the collection
 * type C held per key. The lock covers only the forwarding call itself. Work done later through a
 * returned entry set, key set or value collection happens without it.
 */
package app.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Delegates all {@link Map} methods to a delegate map.
 */
public abstract class SynchronizedMapDelegate<K, V, C extends Collection<V>> implements Map<K, C> {
    /**
     * This is the backing map that every method reads and writes. Subclasses pass it in through
     * the constructor.
     */
    protected Map<K, C> map;

    protected SynchronizedMapDelegate(Map<K, C> map) {
        this.map = map;
    }

    @Override
    public synchronized C get(Object key) {
        return map.get(key);
    }

    @Override
    public synchronized C put(K key, C value) {
        return map.put(key, value);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public synchronized boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public synchronized C remove(Object key) {
        return map.remove(key);
    }

    @Override
    public synchronized Set<Entry<K, C>> entrySet() {
        return map.entrySet();
    }

    /**
     * Equality and hash code come from the backing map, so this object compares like a plain map
     * with the same entries.
     */
    @Override
    public synchronized boolean equals(Object o) {
        return map.equals(o);
    }

    @Override
    public synchronized int hashCode() {
        return map.hashCode();
    }

    @Override
    public synchronized boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public synchronized Set<K> keySet() {
        return map.keySet();
    }

    @Override
    public synchronized void putAll(Map<? extends K, ? extends C> m) {
        map.putAll(m);
    }

    @Override
    public synchronized int size() {
        return map.size();
    }

    @Override
    public synchronized Collection<C> values() {
        return map.values();
    }
}
