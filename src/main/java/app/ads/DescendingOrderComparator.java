/*
 * Orders ScoredEntry objects by score, highest first, by subtracting the first entry's score from
 * the second's.
 */
package app.ads;

import java.util.Comparator;

public final class DescendingOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((ScoredEntry) second).score - ((ScoredEntry) first).score;
    }
}
