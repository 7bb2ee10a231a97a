package com.ixdevex.timmusicutils.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe collection checks and filtering.
 */
public class CollectionUtils {

    public interface Predicate<T> {
        boolean apply(T item);
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * A new list with the items the predicate accepts, in their order; the source is unchanged.
     */
    public static <T> List<T> filter(Collection<T> collection, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (T item : collection) {
            if (predicate.apply(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
