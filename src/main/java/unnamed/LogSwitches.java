/*
 * Holds thirteen on/off log switches that AppSdkManager.buildLogTags reads through the getters.
 * There are no setters, so every switch starts false and activateDefaults is the only code that
 * turns any on. It returns the same object, so it can be chained straight after construction.
 */
package unnamed;

/**
 * Which of the SDK's log tags are on (see AppSdkManager.buildLogTags).
 */
public class LogSwitches {
    /**
     * Every field keeps Java's false default unless activateDefaults changes it; nothing in this
     * class writes the other eleven.
     */
    private boolean enabled;
    private boolean hidden;
    private boolean locked;
    private boolean muted;
    private boolean pinned;
    private boolean archived;
    private boolean starred;
    private boolean selected;
    private boolean expanded;
    private boolean readOnly;
    private boolean bordered;
    private boolean highlighted;
    private boolean collapsed;

    /** Turns on the tags logged when no switches are given: ad loading and ad sources. */
    public LogSwitches activateDefaults() {
        // Only these two switches change, so after this call isPinned and isBordered are true and
        // every other getter still returns false.
        pinned = true;
        bordered = true;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isStarred() {
        return starred;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isBordered() {
        return bordered;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isCollapsed() {
        return collapsed;
    }
}
