/*
 * Card is a mutable record of display and slot fields: position, size, visibility, priority,
 * count, two title fields, text fields, an owner, a parent state, a nullable listener, an Android
 * Context and a nested Snapshot header. Every getter, setter and value method runs the same timing
 * check: it takes System.currentTimeMillis() before its work, computes the elapsed milliseconds
 * afterward and prints a line only when that elapsed time exceeds a fixed threshold. equals and
 * hashCode cover the same sixteen fields in the same order, so two cards that compare equal also
 * hash alike. Snapshot holds a limit (stored as flags), a counter (stored as the volatile
 * revision), a timestamp and a TextHolder payload, and supplies count-style aliases over those two
 * ints. copy() duplicates a Card field by field, but the header Snapshot stays shared between
 * original and copy.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Every accessor measures its own run time and prints it once it passes a fixed threshold.
 */
public class Card {

    private int position;

    private String description;

    private String summary;

    private @Nullable
    AdListener2 listener;

    /**
     * Stored as handed in, with no null check. Because equals and hashCode include it, two cards
     * that differ only in context are unequal unless the Context type's own equals says otherwise.
     */
    private Context context;

    private AdSlotState parent;

    private String title2;

    private AdSlotManager owner;

    private String url;

    /**
     * setHeader stores this by reference, and copy() passes the same reference on. Anything a
     * caller does through it, such as incrementRevision, is visible from every Card that holds it.
     */
    private Card.Snapshot header;

    private String label;

    private boolean visible;

    private int size;

    /**
     * This boolean is separate from the String title2: setTitle and isTitle use this flag, while
     * setTitle2 and getTitle2 use the string.
     */
    private boolean title;

    private int count;

    private int priority;

    /**
     * Leaves the ints at 0, the booleans at false and all references at null. Two freshly built
     * cards are therefore equal and have the same hashCode.
     */
    public Card() {
    }

    /**
     * Shows the pattern every accessor follows: record the start time, read or write exactly one
     * field, subtract to get the elapsed milliseconds, and print only above the threshold. The
     * result is captured in a local first so the measurement finishes before the return.
     */
    public String getTitle2() {
        // The start time is taken before the field access, so the elapsed value covers only the
        // work between this line and the subtraction below.
        long startTime = System.currentTimeMillis();
        String result = this.title2;

        long executionTime = System.currentTimeMillis() - startTime;
        // The comparison is strictly greater-than, so an elapsed time equal to the threshold
        // prints nothing. The printed text is the elapsed number followed by the decoded suffix.
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Replaces the stored Context reference with no check, so null is accepted. The change affects
     * equals, hashCode and toString from here on.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * This is the Card's own count field. Snapshot.getCount is a different method that returns the
     * snapshot's revision.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int value = this.count;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Any int is accepted, negatives included. The value goes into equals and into the sixth step
     * of hashCode.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Accepts null; equals and hashCode then handle it through their null-safe branches.
     */
    public void setParent(AdSlotState parent) {
        long startTime = System.currentTimeMillis();
        this.parent = parent;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setListener(@Nullable AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Sets the boolean flag only. hashCode turns it into 79 for true and 97 for false.
     */
    public void setTitle(boolean title) {
        long startTime = System.currentTimeMillis();
        this.title = title;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads the boolean flag, not the title2 string.
     */
    public boolean isTitle() {
        long startTime = System.currentTimeMillis();
        boolean value = this.title;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Checks the cheap cases first (identity, type, canEqual), then the six primitives, then the
     * ten references in a fixed order. Each early return repeats the timing block because the
     * elapsed time has to be measured on every exit path, not only the final one.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The same instance is equal to itself with no field reads at all.
        if (o == this) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof Card)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Card other = (Card) o;
        // The call is deliberately reversed to other.canEqual(this). A subclass that narrows
        // canEqual can then refuse equality with a plain Card, which keeps a.equals(b) and
        // b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The int and boolean fields are compared through their getters, so each comparison also
        // runs the getters' timing checks.
        if (getPosition() != other.getPosition()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (isTitle() != other.isTitle()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // Each reference comparison is null-safe: two nulls match, one null against a non-null
        // fails, and otherwise the left value's equals decides.
        AdSlotManager this$owner = getOwner();
        AdSlotManager other$owner = other.getOwner();
        if (!(this$owner == null ? other$owner == null : this$owner.equals(other$owner))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String this$description = getDescription();
        String other$description = other.getDescription();
        if (!(this$description == null ? other$description == null : this$description.equals(other$description))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String this$summary = getSummary();
        String other$summary = other.getSummary();
        if (!(this$summary == null ? other$summary == null : this$summary.equals(other$summary))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        AdListener2 this$listener = getListener();
        AdListener2 other$listener = other.getListener();
        if (!(this$listener == null ? other$listener == null : this$listener.equals(other$listener))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        Context this$context = getContext();
        Context other$context = other.getContext();
        if (!(this$context == null ? other$context == null : this$context.equals(other$context))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        AdSlotState this$parent = getParent();
        AdSlotState other$parent = other.getParent();
        if (!(this$parent == null ? other$parent == null : this$parent.equals(other$parent))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String this$title2 = getTitle2();
        String other$title2 = other.getTitle2();
        if (!(this$title2 == null ? other$title2 == null : this$title2.equals(other$title2))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String this$url = getUrl();
        String other$url = other.getUrl();
        if (!(this$url == null ? other$url == null : this$url.equals(other$url))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        String this$label = getLabel();
        String other$label = other.getLabel();
        if (!(this$label == null ? other$label == null : this$label.equals(other$label))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The header is compared last through Snapshot.equals, which includes revision. Two cards
        // can therefore stop being equal when only their headers' revisions diverge.
        Card.Snapshot this$header = getHeader();
        Card.Snapshot other$header = other.getHeader();
        if (!(this$header == null ? other$header == null : this$header.equals(other$header))) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // This timing check covers the path where every field matched.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
    /**
     * Returns the stored Context as is, possibly null.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context value = this.context;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds that field's contribution, in the
     * same field order equals uses. For a default card: 1*59+0 (position) = 59, then 59*59+0
     * (size) = 3481, then 3481*59+97 (visible false) = 205476. Later steps wrap around silently on
     * int overflow, as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        result = result * 59 + getPosition();
        result = result * 59 + getSize();
        // A boolean contributes 79 when true and 97 when false, rather than 1 or 0.
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + getPriority();
        result = result * 59 + (isTitle() ? 79 : 97);
        result = result * 59 + getCount();
        AdSlotManager $owner = getOwner();
        // A null reference contributes the constant 43, so null and non-null values usually hash
        // differently.
        result = result * 59 + ($owner == null ? 43 : $owner.hashCode());
        String $description = getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        String $summary = getSummary();
        result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
        AdListener2 $listener = getListener();
        result = result * 59 + ($listener == null ? 43 : $listener.hashCode());
        Context $context = getContext();
        result = result * 59 + ($context == null ? 43 : $context.hashCode());
        AdSlotState $parent = getParent();
        result = result * 59 + ($parent == null ? 43 : $parent.hashCode());
        String $title2 = getTitle2();
        result = result * 59 + ($title2 == null ? 43 : $title2.hashCode());
        String $url = getUrl();
        result = result * 59 + ($url == null ? 43 : $url.hashCode());
        String $label = getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        Card.Snapshot $header = getHeader();
        // The header's hash includes its revision. A Card used as a key in a HashMap or HashSet
        // therefore changes its hash whenever its shared header is incremented or reset.
        result = result * 59 + ($header == null ? 43 : $header.hashCode());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * May return null; callers need to check before invoking the listener.
     */
    public @Nullable
    AdListener2 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener2 value = this.listener;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Returns the stored string as is; null when it was never set.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String value = this.description;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Any int is stored; no range is enforced here.
     */
    public void setPosition(int position) {
        long startTime = System.currentTimeMillis();
        this.position = position;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Stores the given Snapshot reference itself. Later changes to that snapshot show through this
     * Card.
     */
    public void setHeader(Card.Snapshot header) {
        long startTime = System.currentTimeMillis();
        this.header = header;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Any int is accepted. equals compares it and hashCode folds it in fourth.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Stores the label as given, null included.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Stores the owner reference as given; null makes equals and hashCode take their null
     * branches.
     */
    public void setOwner(AdSlotManager owner) {
        long startTime = System.currentTimeMillis();
        this.owner = owner;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Returns the stored owner as is, possibly null.
     */
    public AdSlotManager getOwner() {
        long startTime = System.currentTimeMillis();
        AdSlotManager value = this.owner;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Builds a shallow copy. The primitives are duplicated, but every reference field, header
     * included, points at the same object as in the original. The copy is equal to the original
     * and has the same hashCode until one of them is changed.
     */
    public Card copy() {
        long startTime = System.currentTimeMillis();
        // Fields are assigned directly rather than through setters, so the copy runs one timing
        // check in total instead of one per field.
        Card copy = new Card();
        copy.owner = owner;
        copy.position = position;
        copy.description = description;
        copy.summary = summary;
        copy.listener = listener;
        copy.context = context;
        copy.parent = parent;
        copy.title2 = title2;
        copy.size = size;
        copy.url = url;
        copy.visible = visible;
        copy.label = label;
        copy.title = title;
        copy.count = count;
        copy.priority = priority;
        // The header is shared, not cloned. incrementRevision called through either card's header
        // changes both cards' equality and hash.
        copy.header = header;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return copy;
    }
    /**
     * Returns the stored parent state as is, possibly null.
     */
    public AdSlotState getParent() {
        long startTime = System.currentTimeMillis();
        AdSlotState value = this.parent;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Returns the stored url string without any checking; null when unset.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.url;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Returns the size field; it is 0 until setSize is called.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int value = this.size;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Stores the url string without checking it.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * The parameter is named title but goes into title2, the String field. The boolean title is
     * left untouched.
     */
    public void setTitle2(String title) {
        long startTime = System.currentTimeMillis();
        this.title2 = title;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Stores the flag; equals compares it third and hashCode maps it to 79 or 97.
     */
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Returns the position field; equals compares it first among the primitives.
     */
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int value = this.position;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Stores the description as given, null included.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Returns the shared Snapshot reference, not a copy, so callers can change its state directly.
     */
    public Card.Snapshot getHeader() {
        long startTime = System.currentTimeMillis();
        Card.Snapshot value = this.header;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Returns the visible flag; it is false on a freshly built card.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean value = this.visible;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Returns the stored summary string, possibly null.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String value = this.summary;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Returns the priority field; no range is implied by the code.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = this.priority;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Returns true for any Card, including subclasses, and false for null. equals calls it on the
     * other object to keep equality symmetric.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof Card;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Stores the summary as given, null included.
     */
    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Returns the stored label string, possibly null.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String value = this.label;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Any int is stored, including zero and negatives.
     */
    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        this.size = size;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Builds one string from a decoded fragment before each field and a closing fragment, in a
     * different field order from equals: owner, position, description, summary, listener, context,
     * parent, title2, size, url, visible, label, priority, title, count, header.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation turns null references into the text null. The owner, listener,
        // context, parent and header appear through their own toString methods, with header going
        // through Snapshot.toString.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + getOwner() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPosition() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getDescription()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + getSummary() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getListener() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getContext() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getParent() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTitle2() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSize() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getUrl() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isVisible() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPriority() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isTitle() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCount() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getHeader() + StringDecoder.decode(new byte[] {}, new byte[] {});

        // This timing covers all the decode calls and concatenation above, since the start time
        // was taken first.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716205786955L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * A static nested class, so it holds no hidden reference to any Card and can be shared across
     * cards. It uses the same timing check and the same canEqual-style equals and hashCode as
     * Card.
     */
    public static class Snapshot {
        /**
         * Serves as the limit: setLimit writes it and getTotal reads it.
         */
        private int flags;
        private long timestamp;
        private TextHolder payload;
        /**
         * Serves as the counter that getCount and getLoadedCount return. volatile makes a write by
         * one thread visible to a later read by another; atomic increments come from
         * incrementRevision being synchronized.
         */
        private volatile int revision = 0;

        /**
         * Private, so outside callers can change the counter only through reset or
         * incrementRevision.
         */
        private void setRevision(int revision) {
            long startTime = System.currentTimeMillis();
            this.revision = revision;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Compares revision, flags and timestamp first, then the payload null-safely, with the
         * same timing block on each exit path as Card.equals.
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            if (o == this) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1716205786955L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
            if (!(o instanceof Card.Snapshot)) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1716205786955L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            Card.Snapshot other = (Card.Snapshot) o;
            // The reversed canEqual call has the same purpose as in Card: a subclass can decline
            // equality with a plain Snapshot.
            if (!other.canEqual(this)) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1716205786955L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // The counter takes part in equality, so two snapshots with the same limit, timestamp
            // and payload differ once their revisions differ.
            if (getRevision() != other.getRevision()) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1716205786955L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (getFlags() != other.getFlags()) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1716205786955L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (getTimestamp() != other.getTimestamp()) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1716205786955L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // Two null payloads count as equal; otherwise TextHolder's own equals decides.
            TextHolder this$payload = getPayload();
            TextHolder other$payload = other.getPayload();
            if (!(this$payload == null ? other$payload == null : this$payload.equals(other$payload))) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1716205786955L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        /**
         * Uses the same multiply-by-59 scheme as Card over revision, flags, timestamp and payload.
         * Because revision is included, the hash changes after every increment or reset.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + getRevision();
            result = result * 59 + getFlags();
            final long $timestamp = getTimestamp();
            // Shift binds tighter than XOR, so this is (t >>> 32) ^ t cast to int, which folds the
            // high half into the low half. For t = 0x100000002 the high part is 1, the low part is
            // 2, and the contribution is 1 ^ 2 = 3.
            result = result * 59 + (int) ($timestamp >>> 32 ^ $timestamp);
            TextHolder $payload = getPayload();
            // A null payload contributes 43, the same constant Card uses.
            result = result * 59 + ($payload == null ? 43 : $payload.hashCode());
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * A volatile read, so it sees the latest value written by reset or incrementRevision on
         * any thread.
         */
        public int getRevision() {
            long startTime = System.currentTimeMillis();
            int value = this.revision;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return value;
        }

        /**
         * Returns the stored timestamp, 0 until setTimestamp is called.
         */
        public long getTimestamp() {
            long startTime = System.currentTimeMillis();
            long value = this.timestamp;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return value;
        }

        // The counts under the names the ad chains read them by: the limit is the flags, the loaded count the revision
        public int getTotal() {
            // Has no timing of its own; the check runs inside getFlags.
            return getFlags();
        }

        public void setLimit(int limit) {
            // Goes through setFlags, so the value getTotal later returns is exactly this limit.
            setFlags(limit);
        }

        public int getCount() {
            // Returns the same value as getLoadedCount; both read revision.
            return getRevision();
        }

        public int getLoadedCount() {
            return getRevision();
        }

        public void reset() {
            // Writes zero through the private setter, so getCount and getLoadedCount return 0
            // until the next incrementRevision.
            setRevision(0);
        }

        /**
         * Synchronized on this Snapshot, so concurrent calls on the same instance do not lose
         * increments.
         */
        public synchronized void incrementRevision() {
            long startTime = System.currentTimeMillis();
            // On a volatile field, ++ is still a separate read, add and write. The method's lock
            // is what makes the whole step indivisible against other calls to this method.
            revision++;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Returns the raw flags int, which the aliases above treat as the limit.
         */
        public int getFlags() {
            long startTime = System.currentTimeMillis();
            int value = this.flags;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return value;
        }

        /**
         * Stores any int; setLimit delegates here.
         */
        public void setFlags(int flags) {
            long startTime = System.currentTimeMillis();
            this.flags = flags;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Returns the stored TextHolder reference, not a copy, possibly null.
         */
        public TextHolder getPayload() {
            long startTime = System.currentTimeMillis();
            TextHolder value = this.payload;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return value;
        }

        /**
         * Stores the reference as given; equals, hashCode and toString then read it.
         */
        public void setPayload(TextHolder payload) {
            long startTime = System.currentTimeMillis();
            this.payload = payload;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Returns true for any Snapshot, subclasses included, and false for null.
         */
        public boolean canEqual(Object other) {
            long startTime = System.currentTimeMillis();
            boolean result = other instanceof Card.Snapshot;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

        /**
         * Stores any long. hashCode folds both halves of it into an int.
         */
        public void setTimestamp(long timestamp) {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Concatenates the decoded fragments with revision, flags, payload and timestamp in that
         * order; a null payload prints as null.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + getRevision() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + getFlags() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPayload()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + getTimestamp()
                    + StringDecoder.decode(new byte[] {}, new byte[] {});

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716205786955L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
}
