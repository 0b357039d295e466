/*
 * Null-tolerant helpers that filter, map, reduce, search and build Java collections, driven by the
 * four single-method callback interfaces below. The query methods treat a null or empty input as
 * empty and return a fresh ArrayList, null, zero or the given seed. delete, deduplicate, reverse
 * and unzip change the collection or lists they are given in place. Several methods reuse others:
 * findLast reverses a copy and calls findFirst, the unseeded reduce passes the tail to the seeded
 * one, and mapReduce maps first and then reduces.
 */
package com.brivarex.doctor.service.app.utils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class CollectionUtil {

    public interface Filter<T> {
        boolean filter(T e);
    }

    /**
     * Turns one element into a result; it can receive null elements unless map is told to skip
     * them.
     */
    public interface Mapper<T, E> {
        E map(T e);
    }

    public interface Each<T> {
        void each(T e);
    }

    /**
     * Combines the running accumulator with the next element; the returned value becomes the
     * accumulator for the following element.
     */
    public interface Reducer<T> {
        T reduce(T acc, T e);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns a new list of the accepted elements in iteration order; findAll gives the same
     * result.
     */
    public static <T> ArrayList<T> filter(Collection<T> collection, Filter<T> filter) {
        ArrayList<T> result = new ArrayList<>();
        if (isEmpty(collection)) {
            return result;
        }

        for (T element : collection) {
            if (filter.filter(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T> void each(Collection<T> collection, Each<T> each) {
        if (isEmpty(collection)) {
            return;
        }

        for (T element : collection) {
            each.each(element);
        }
    }

    public static <T, E> ArrayList<E> map(Collection<T> collection, Mapper<T, E> mapper) {
        return map(collection, mapper, false);
    }

    /**
     * With ignoreNull false, null elements are passed to the mapper; with true they are skipped,
     * so the result can be shorter than the input. Null results from the mapper itself are kept
     * either way.
     */
    public static <T, E> ArrayList<E> map(Collection<T> collection, Mapper<T, E> mapper, boolean ignoreNull) {
        ArrayList<E> result = new ArrayList<>();
        if (isEmpty(collection)) {
            return result;
        }

        for (T element : collection) {
            if (element == null && ignoreNull) {
                continue;
            }
            result.add(mapper.map(element));
        }
        return result;
    }

    /**
     * The mapper only sees elements the filter accepted: keeping even numbers of [1, 2, 3, 4] and
     * doubling them gives [4, 8].
     */
    public static <T, E> ArrayList<E> filterMap(
            Collection<T> collection, Filter<T> filter, Mapper<T, E> mapper) {
        ArrayList<E> result = new ArrayList<>();
        if (isEmpty(collection)) {
            return result;
        }

        for (T element : collection) {
            if (filter.filter(element)) {
                result.add(mapper.map(element));
            }
        }
        return result;
    }

    /**
     * Seeds the fold with the first element and folds the rest, so [1, 2, 3] with addition runs
     * (1+2)+3 = 6. A single element is returned without calling the reducer, and a null or empty
     * input gives null.
     */
    public static <T> T reduce(Collection<T> collection, Reducer<T> reduce) {
        if (isEmpty(collection)) {
            return null;
        }

        List<T> list = new ArrayList<>(collection);
        T first = list.get(0);
        return reduce(list.subList(1, list.size()), first, reduce);
    }

    public static <T, E> E mapReduce(Collection<T> collection, Mapper<T, E> mapper, Reducer<E> reduce) {
        List<E> mapped = map(collection, mapper);
        return reduce(mapped, reduce);
    }

    /**
     * Unlike the unseeded form, an empty input returns first rather than null.
     */
    public static <T, E> E mapReduce(Collection<T> collection, E first, Mapper<T, E> mapper, Reducer<E> reduce) {
        List<E> mapped = map(collection, mapper);
        return reduce(mapped, first, reduce);
    }

    public static <T> T reduce(Collection<T> collection, T accumulator, Reducer<T> reduce) {
        if (isEmpty(collection)) {
            return accumulator;
        }

        for (T e : collection) {
            accumulator = reduce.reduce(accumulator, e);
        }
        return accumulator;
    }

    public static <T> T findFirst(Collection<T> collection, Filter<T> filter) {
        if (isEmpty(collection)) {
            return null;
        }

        for (T element : collection) {
            if (filter.filter(element)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Reverses a copy, so the caller's collection keeps its order, then returns the first match
     * counting from the end.
     */
    public static <T> T findLast(Collection<T> collection, Filter<T> filter) {
        if (isEmpty(collection)) {
            return null;
        }

        return findFirst(reverse(new ArrayList<>(collection)), filter);
    }

    public static <T> ArrayList<T> findAll(Collection<T> collection, Filter<T> filter) {
        ArrayList<T> result = new ArrayList<>();

        if (isEmpty(collection)) {
            return result;
        }

        for (T element : collection) {
            if (filter.filter(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T> int count(Collection<T> collection, Filter<T> filter) {
        if (isEmpty(collection)) {
            return 0;
        }

        int count = 0;
        for (T element : collection) {
            if (filter.filter(element)) {
                count++;
            }
        }
        return count;
    }

    /**
     * removeAll compares by equals, so an element equal to a matched one is removed too. The
     * collection must support removal.
     */
    public static <T> void delete(Collection<T> collection, Filter<T> filter) {
        if (isEmpty(collection)) {
            return;
        }
        collection.removeAll(filter(collection, filter));
    }

    /**
     * Keeps the first occurrence of each equal element in its original order, so [a, b, a, c]
     * becomes [a, b, c]. The collection must support clear and addAll.
     */
    public static <T> void deduplicate(Collection<T> collection) {
        if (isEmpty(collection)) {
            return;
        }
        LinkedHashSet<T> set = new LinkedHashSet<>();
        set.addAll(collection);
        collection.clear();
        collection.addAll(set);
    }

    public static <T, L extends List<T>> L reverse(L list) {
        Collections.reverse(list);
        return list;
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        if (isEmpty(elements)) {
            return new ArrayList<>();
        }
        // Leaves headroom of 5 plus about a tenth: 20 elements give 5 + 20 + 2 = 27.
        int capacity = computeArrayListCapacity(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);

        Collections.addAll(list, elements);
        return list;
    }

    @SafeVarargs
    public static <E> HashSet<E> newHashSet(E... elements) {
        if (isEmpty(elements)) {
            return new HashSet<>();
        }
        // The list formula is reused as the set's initial capacity, so 20 elements also give 27.
        int capacity = computeArrayListCapacity(elements.length);
        HashSet<E> list = new HashSet<>(capacity);

        Collections.addAll(list, elements);
        return list;
    }

    private static int computeArrayListCapacity(int arraySize) {
        // Computed as a long so that a size near Integer.MAX_VALUE cannot overflow before it is
        // clamped.
        long value = 5L + arraySize + (arraySize / 10);
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Zip two list to one list which elements are pair(F, S) that contains one element of each list. The result size is
     * the large list's.
     *
     * @param firstList first list
     * @param secondList second list
     * @param <F> first list element type
     * @param <S> second list element type
     * @return a list of pair in which one item of each array joins together as a group
     */
    public static <F, S> List<Pair<F, S>> zip(List<F> firstList, List<S> secondList) {
        // If either list is null the result is empty, even when the other list has elements.
        if (firstList == null || secondList == null) {
            return new ArrayList<>();
        }
        int size = Math.max(firstList.size(), secondList.size());
        List<Pair<F, S>> pairs = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // The shorter list is padded with null: lists of sizes 3 and 1 give three pairs, and
            // the last two have a null second.
            F firstElement = i >= firstList.size() ? null : firstList.get(i);
            S secondElement = i >= secondList.size() ? null : secondList.get(i);
            pairs.add(new Pair<>(firstElement, secondElement));
        }

        return pairs;
    }

    /**
     * Appends to the end of the given lists, so their existing contents stay. Null pairs are
     * skipped, and a null target list receives nothing.
     */
    public static <F, S> void unzip(List<Pair<F, S>> pairs, List<F> firstList, List<S> secondList) {
        if (pairs == null) {
            return;
        }
        for (Pair<F, S> pair : pairs) {
            if (pair == null) {
                continue;
            }
            if (firstList != null) {
                firstList.add(pair.first);
            }
            if (secondList != null) {
                secondList.add(pair.second);
            }
        }
    }
}
