/*
 * Orders File objects by last-modified time, oldest first, and REVERSE_ORDER puts the newest
 * first.
 */
package app.calli.util;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class FileDateComparator implements Comparator, Serializable {
    public static final Comparator REVERSE_ORDER = new ReversedComparator(
            new FileDateComparator());

    @Override
    public int compare(Object obj, Object obj2) {
        // Returning only the sign of the long difference avoids narrowing a large millisecond gap
        // to int.
        long lastModified = ((File) obj).lastModified() - ((File) obj2).lastModified();
        return lastModified < 0 ? -1 : lastModified > 0 ? 1 : 0;
    }
}
