package jp.co.talrilia.base.util;

import java.util.Collection;
import java.util.List;

/**
 * Array and collection helpers; null counts as empty.
 */
public final class BcCollectionUtil {

	private BcCollectionUtil() {
	}

	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	/**
	 * The first element, or null for an empty list.
	 */
	public static <T> T getFirst(List<T> list) {
		// Null also comes back when the first element is itself null, so both cases look alike.
		return isEmpty(list) ? null : list.get(0);
	}

	/**
	 * The last element, or null for an empty list.
	 */
	public static <T> T getLast(List<T> list) {
		// Null also comes back when the last element is itself null.
		return isEmpty(list) ? null : list.get(list.size() - 1);
	}
}
