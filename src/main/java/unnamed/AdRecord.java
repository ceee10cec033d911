/*
 * Holds the state of one ad slot in mutable fields: two longs, a name, an AdPositionConfig target,
 * three ints and five flags, each with a getter and setter. equals, hashCode and toString are
 * built from every field except done, and they read each field through its getter rather than
 * directly. canEqual works with equals so that a subclass can refuse equality with plain records.
 * The timed members take a wall-clock reading from System.currentTimeMillis before and after their
 * work and write to standard output only when the difference is greater than the limit.
 */
package unnamed;

// Every member times its own body and prints the elapsed milliseconds when they pass a fixed limit.
public class AdRecord {
    /**
     * Taken into hashCode by folding its high and low 32 bits together, so values that differ only
     * in the upper half still change the hash.
     */
    private long count;
    private long stamp;
    private String name;
    /**
     * Compared by its own equals and folded in by its own hashCode; null is allowed and handled in
     * both.
     */
    private AdPositionConfig target;
    /**
     * All three ints take part in equals, hashCode and toString, in the order depth, index, level.
     */
    private int depth, index, level;
    /**
     * Being volatile, a value written by setEnabled on one thread is seen by a later isEnabled on
     * another thread; the other fields carry no such guarantee.
     */
    private volatile boolean enabled;
    private boolean visible, active;
    /** Whether a failure of this slot was already handled (reported once). */
    private boolean done;

    @Override
    public String toString() {
        // The start time is taken before the string is built, so the measured delay covers every
        // decode call and every getter.
        long line = System.currentTimeMillis();
        // String concatenation renders a null name or target as "null" and a non-null target
        // through its own toString; done is not part of the text.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getStamp() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getDepth() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getIndex() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTarget() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isVisible() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                isActive() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLevel() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        // This uses the same elapsed-time pattern as every timed member: the end time minus the
        // start, in milliseconds.
        long delay = System.currentTimeMillis() - line;
        // The comparison is strict, so a delay exactly equal to the limit prints nothing.
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * equals calls this on the other object, so a subclass that narrows it can refuse to equal a
     * plain AdRecord, which keeps equality symmetric.
     */
    public boolean canEqual(Object other) {
        long line = System.currentTimeMillis();
        boolean result = other instanceof AdRecord;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    @Override
    public int hashCode() {
        long line = System.currentTimeMillis();
        // The multiplier 59 and the start value 1 give each field a position-dependent weight; int
        // overflow wraps silently and is harmless here.
        final int PRIME = 59;
        int result = 1;
        final long $stamp = this.getStamp();
        // Folding a long into an int, for example stamp 5 gives (0 ^ 5) = 5, so result becomes 1 *
        // 59 + 5 = 64.
        result = result * PRIME + (int) ($stamp >>> 32 ^ $stamp);
        final long $count = this.getCount();
        result = result * PRIME + (int) ($count >>> 32 ^ $count);
        result = result * PRIME + this.getDepth();
        result = result * PRIME + this.getIndex();
        // Booleans contribute 79 for true and 97 for false rather than 1 and 0, so a flag change
        // moves the hash by a larger amount.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        // The field order here differs from toString; reordering it would change every hash but
        // not equality.
        result = result * PRIME + this.getLevel();
        final Object $name = this.getName();
        // A null name contributes the fixed value 43 instead of calling hashCode on null.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $target = this.getTarget();
        // target is folded in last; objects that are equal under equals get the same result
        // because the same fields are used.
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        long line = System.currentTimeMillis();
        // Identity shortcut: an object always equals itself without reading any field.
        if (o == this) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without a
        // NullPointerException.
        if (!(o instanceof AdRecord)) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        final AdRecord other = (AdRecord) o;
        // The check is asked of the other object, not this one, so a subclass override decides for
        // its own side.
        if (!other.canEqual(this)) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        // The primitive fields are compared first because they are cheap; the object fields with
        // null handling come at the end.
        if (this.getStamp() != other.getStamp()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        if (this.getDepth() != other.getDepth()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        final Object this_name = this.getName();
        final Object other_name = other.getName();
        // Null-safe comparison: two null names are equal, a null and a non-null name are not, and
        // otherwise String.equals decides.
        if (this_name == null ? other_name != null : !this_name.equals(other_name)) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        final Object this_target = this.getTarget();
        final Object other_target = other.getTarget();
        // Same null-safe rule for target, relying on AdPositionConfig's own equals.
        if (this_target == null ? other_target != null : !this_target.equals(other_target)) {
            long delay = System.currentTimeMillis() - line;
            if (delay > 1716205786984L) {
                System.out.println(
                        delay
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        // Reached only when every compared field matched; done is never compared, so two records
        // that differ only in done are equal.
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return true;
    }

    /**
     * Like the other getters marked with the lower limit, this compares the delay against a limit
     * one less than its setter uses.
     */
    public long getStamp() {
        long line = System.currentTimeMillis();
        long result = this.stamp;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786983L) {
            System.out.println(
                    delay + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * A plain field write with no validation, so any long, including negative values, is accepted.
     */
    public void setStamp(long stamp) {
        long line = System.currentTimeMillis();
        this.stamp = stamp;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public long getCount() {
        long line = System.currentTimeMillis();
        long result = this.count;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786983L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * No range check is applied; the value only feeds equals, hashCode and toString within this
     * class.
     */
    public void setCount(long count) {
        long line = System.currentTimeMillis();
        this.count = count;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public int getDepth() {
        long line = System.currentTimeMillis();
        int result = this.depth;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786983L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Any int is stored as given; equals and hashCode see the new value at once.
     */
    public void setDepth(int depth) {
        long line = System.currentTimeMillis();
        this.depth = depth;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public int getIndex() {
        long line = System.currentTimeMillis();
        int result = this.index;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786983L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * No bounds are enforced here, so negative or large indexes are kept as passed.
     */
    public void setIndex(int index) {
        long line = System.currentTimeMillis();
        this.index = index;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * This is a volatile read, so it returns the most recent value written by setEnabled on any
     * thread.
     */
    public boolean isEnabled() {
        long line = System.currentTimeMillis();
        boolean result = this.enabled;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786983L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * This is a volatile write; the timing reads around it do not make the compound check-then-set
     * operations of callers atomic.
     */
    public void setEnabled(boolean enabled) {
        long line = System.currentTimeMillis();
        this.enabled = enabled;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Unlike enabled, visible is not volatile, so a value set on another thread may not be seen
     * here without outside synchronization.
     */
    public boolean isVisible() {
        long line = System.currentTimeMillis();
        boolean result = this.visible;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public void setVisible(boolean visible) {
        long line = System.currentTimeMillis();
        this.visible = visible;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public boolean isActive() {
        long line = System.currentTimeMillis();
        boolean result = this.active;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    public void setActive(boolean active) {
        long line = System.currentTimeMillis();
        this.active = active;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Not timed and left out of equals, hashCode and toString, so it is plain per-instance state.
     */
    public boolean isDone() {
        return done;
    }

    /**
     * Toggling done leaves the results of equals and hashCode unchanged, so a record can be marked
     * after it has been put into a hash-based collection.
     */
    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * This getter compares against the higher limit used by the setters, unlike getStamp and the
     * others that use the lower limit.
     */
    public int getLevel() {
        long line = System.currentTimeMillis();
        int result = this.level;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Changing level changes hashCode, so a record that is already a key in a hash-based
     * collection would no longer be found under its old hash.
     */
    public void setLevel(int level) {
        long line = System.currentTimeMillis();
        this.level = level;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * This returns the stored reference, which may be null if setName was never called or was
     * passed null.
     */
    public String getName() {
        long line = System.currentTimeMillis();
        String result = this.name;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786983L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * A null name is accepted, and equals and hashCode handle it as a distinct value.
     */
    public void setName(String name) {
        long line = System.currentTimeMillis();
        this.name = name;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * This returns the same AdPositionConfig instance that is stored in the field, so changes a
     * caller makes to it are visible through this record.
     */
    public AdPositionConfig getTarget() {
        long line = System.currentTimeMillis();
        AdPositionConfig result = this.target;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786983L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * The reference is stored as given, without copying; null is accepted and compared as its own
     * value in equals.
     */
    public void setTarget(AdPositionConfig target) {
        long line = System.currentTimeMillis();
        this.target = target;
        long delay = System.currentTimeMillis() - line;
        if (delay > 1716205786984L) {
            System.out.println(
                    delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }
}
