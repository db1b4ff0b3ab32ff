/*
 * Reverses any comparator by passing its two arguments to the wrapped one in swapped order, so
 * compare(a, b) returns delegate.compare(b, a).
 */
package app.calli.util;

import java.io.Serializable;
import java.util.Comparator;

public class ReversedComparator implements Comparator, Serializable {
    public final Comparator delegate;

    public ReversedComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return this.delegate.compare(obj2, obj);
    }
}
