/*
 * Orders ad loader entries by their loader's score, highest first, for sorting; compare casts both
 * arguments and delegates to compareByScore.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long currentTimeMillis = System.currentTimeMillis();
        // This is a raw Comparator, so any argument that is not an AdLoaderEntry fails this cast
        // with a ClassCastException.
        int iCompare = compareByScore((AdLoaderEntry) o1, (AdLoaderEntry) o2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786804L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iCompare;
    }

    // Higher score first.
    public int compareByScore(AdLoaderEntry adLoaderEntry, AdLoaderEntry adLoaderEntry2) {
        long currentTimeMillis = System.currentTimeMillis();
        double score1 = adLoaderEntry.loader.getScore();
        double score2 = adLoaderEntry2.loader.getScore();
        // Arguments are swapped to sort descending. Scores 3.0 and 5.0 give Double.compare(5.0,
        // 3.0) = 1, so the 5.0 entry goes first. NaN, which Double.compare ranks highest,
        // therefore also sorts first.
        int iCompare = Double.compare(score2, score1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716205786804L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iCompare;
    }
}
