/*
 * Orders LoaderInfo objects by their ecpm values and delegates the numeric comparison to compare2,
 * inherited from DoubleComparator. It plugs into the untyped Comparator interface.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object val1, Object val2) {
        long _stMs = System.currentTimeMillis();
        int _ret = this.compareItems((LoaderInfo) val1, (LoaderInfo) val2);
        long _edMs = System.currentTimeMillis();
        long _cost = _edMs - _stMs;
        if (_cost > 1716205786798L) {
            System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public int compareItems(LoaderInfo item1, LoaderInfo item2) {
        long _stMs = System.currentTimeMillis();
        // Both fields are read before the identity check, so neither item may be null, even when
        // both are.
        double val1 = item1.ecpm;
        double val2 = item2.ecpm;
        // The same instance compares equal without consulting compare2.
        if (item1 == item2) {
            long _edMs = System.currentTimeMillis();
            long _cost = _edMs - _stMs;
            if (_cost > 1716205786798L) {
                System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            int _ret = compare2(val1, val2);
            long _edMs = System.currentTimeMillis();
            long _cost = _edMs - _stMs;
            if (_cost > 1716205786798L) {
                System.out.println(_cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return _ret;
        }
    }
}
