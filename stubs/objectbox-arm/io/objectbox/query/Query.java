// Stand-in for ObjectBox's Query (objectbox-java 4.0.3) on Arm machines, where its JNI library is
// not served (objectbox-linux holds the x64 library only): the box's entities, in id order, that
// meet every condition of the QueryBuilder stand-in.
// Compiled only under the objectbox-arm profile (pom.xml); x86 builds use the served classes.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Query<T> {

    private final Box<T> box;
    private final List<Predicate<T>> conditions;

    Query(Box<T> box, List<Predicate<T>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    @Nonnull
    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (conditions.stream().allMatch(condition -> condition.test(entity))) {
                found.add(entity);
            }
        }
        return found;
    }

    @Nullable
    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }
}
