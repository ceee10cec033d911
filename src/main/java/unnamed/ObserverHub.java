/*
 * Observable that mirrors its registered observers in its own list so they can be read back
 * through getObservers, and that marks itself changed before each notification so every
 * notifyObservers call reaches the observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverHub extends Observable {

    /**
     * Kept in step with Observable's internal registry by the add and delete overrides, holding
     * each observer at most once.
     */
    private final List<Observer> observers;

    public ObserverHub() {
        this.observers = new ArrayList<>();
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        long t = System.currentTimeMillis();
        // The superclass call comes first and throws NullPointerException for a null observer; a
        // duplicate is ignored by both registries.
        super.addObserver(observer);
        if (observer == null) {
            long x = System.currentTimeMillis() - t;
            if (x>1716205786947L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long x = System.currentTimeMillis() - t;
        if (x>1716205786947L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        observers.remove(observer);
    }

    @Override
    public synchronized void deleteObservers() {
        long t = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786947L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the live internal list, not a copy, so changes made by a caller alter this mirror
     * without touching Observable's own registry.
     */
    public List<Observer> getObservers() {
        long t = System.currentTimeMillis();
        long x = System.currentTimeMillis() - t;
        if (x>1716205786947L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
        return observers;
    }

    @Override
    public void notifyObservers(Object data) {
        long t = System.currentTimeMillis();
        // Observable skips delivery unless the changed flag is set and clears it during
        // notification, so it is set on every call; the no-argument notifyObservers also arrives
        // here with null data.
        setChanged();
        super.notifyObservers(data);
        long x = System.currentTimeMillis() - t;
        if (x>1716205786947L) System.out.println(x+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
