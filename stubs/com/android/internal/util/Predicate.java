// Stand-in for the hidden framework interface that Fresco 1.5.0 loads; android-all 15 no longer has it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
