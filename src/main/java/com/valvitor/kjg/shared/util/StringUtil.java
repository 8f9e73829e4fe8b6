/*
 * Counts null and empty alike: a null or whitespace-only string such as "  ", or a null or empty
 * collection, is empty.
 */
package com.valvitor.kjg.shared.util;

import java.util.Collection;

public class StringUtil {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
