/*
 * Holds a catalog of two entry lists, where each entry holds groups and each group holds
 * measurements, and keeps one shared copy in a static field backed by a JSON string in an MMKV
 * store. getCachedData parses the stored string into that field the first time it is needed.
 * putCache replaces the field and writes it back, and updateItem swaps or appends an entry in the
 * primary list of the same shared copy without writing it. saveItemAsync chains updateItem and
 * store inside a task posted to TaskExecutor, and every storage or parse error is caught and
 * dropped. The nested bean types expose getters and setters that fastjson uses to map the JSON,
 * and their equals and hashCode cover every field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Catalog {
    public static final int SPLIT_COUNT = 2;
    public static final int BATCH_SIZE  = 5;

    /**
     * Entry list that updateItem edits; fastjson fills and reads it through setPrimaryItems and
     * getPrimaryItems, and it stays null until one of those or updateItem sets it.
     */
    private ArrayList<Entry> primaryItems;
    /**
     * Second entry list, reached here only through its getter and setter, so updateItem never
     * touches it; equals and hashCode take it before the primary list.
     */
    private ArrayList<Entry> secondaryItems;

    // The catalog last loaded is kept in memory and as JSON in MMKV, so the strategies are at hand at the next start
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String catalogKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared catalog for the whole process, read and written by the synchronized static methods;
     * null means nothing has loaded yet, and getCachedData tries the store again on every call
     * while it stays null.
     */
    private static Catalog cached;

    /** Whether a catalog has been loaded or stored before. */
    public static synchronized boolean hasStoredData() {
        // Goes through getCachedData, so a first call can load and parse the stored JSON as a side
        // effect; it returns false both when nothing is stored and when the stored text fails to
        // parse.
        return getCachedData() != null;
    }

    /** The catalog in memory, else the one stored. */
    public static synchronized Catalog getCachedData() {
        // Only a null field triggers a read, so after one successful load later calls return the
        // same instance without touching the store, and edits that updateItem makes to it are seen
        // by every caller.
        if (cached == null) {
            try {
                // decodeString with a null default yields null when the key is absent, which
                // leaves cached null.
                String json = MmkvProvider.openStore(storeName).decodeString(catalogKey, null);
                if (json != null) {
                    // fastjson builds the catalog through its default constructor and the setters
                    // below; a malformed string throws, the catch drops the error, cached stays
                    // null, and the next call parses the same text again.
                    cached = com.alibaba.fastjson.JSON.parseObject(json, Catalog.class);
                }
            } catch (Exception e) {
            }
        }
        // May be null when nothing is stored or parsing failed, so callers such as updateItem must
        // handle null.
        return cached;
    }

    /** Keeps the catalog in memory and stores it. */
    public static synchronized void putCache(Catalog catalog) {
        // The field is set before the write, so a failed write still leaves the new catalog in
        // memory for this process.
        cached = catalog;
        // A null catalog clears the field, but store skips it, so the old JSON stays in the store
        // and the next getCachedData loads it again; for example, putCache(null) followed by
        // hasStoredData() returns true if a catalog was stored before.
        store(catalog);
    }

    /** Puts the entry in place of the catalog's entry of the same title, or adds it. */
    public static synchronized void updateItem(Entry entry) {
        // A null entry returns at once and creates no catalog.
        if (entry == null) {
            return;
        }
        // Works on the shared instance itself, so the change is visible at once to everyone
        // holding that reference.
        Catalog catalog = getCachedData();
        // With nothing cached or stored, an empty catalog becomes the shared one; it is not
        // written here, so until store or putCache runs it exists only in memory.
        if (catalog == null) {
            catalog = new Catalog();
            cached = catalog;
        }
        // A new catalog, or one parsed from JSON without this list, has a null primary list.
        if (catalog.primaryItems == null) {
            catalog.primaryItems = new ArrayList<>();
        }
        boolean replaced = false;
        // The loop does not stop at the first match, so every entry with that title is replaced;
        // with titles [A, B, A] and a new A, positions 0 and 2 both receive the new entry and the
        // size stays 3.
        for (int i = 0; i < catalog.primaryItems.size(); i++) {
            Entry item = catalog.primaryItems.get(i);
            // An entry whose title is null never matches, because String.equals(null) is false, so
            // each such update appends another entry; stored entries with a null title are skipped
            // as well.
            if (item != null && item.getTitle() != null && item.getTitle().equals(entry.getTitle())) {
                catalog.primaryItems.set(i, entry);
                replaced = true;
            }
        }
        // The entry is appended at the end only when no title matched, which keeps the order of
        // the existing entries.
        if (!replaced) {
            catalog.primaryItems.add(entry);
        }
    }

    /** Updates the entry and stores the catalog off the calling thread. */
    public static void saveItemAsync(Entry entry) {
        // Both steps run inside the posted task rather than in this call; updateItem takes the
        // class lock itself, and store then writes whatever getCachedData returns when it runs.
        TaskExecutor.post(() -> {
            updateItem(entry);
            // Updating before storing is what puts the new entry into the written JSON; swapping
            // the two lines would store the catalog without it.
            store(getCachedData());
        });
    }

    private static void store(Catalog catalog) {
        // A null catalog writes nothing, so the JSON stored before is kept.
        if (catalog == null) {
            return;
        }
        try {
            // Every call serializes the whole catalog, with both lists and all nested groups and
            // measurements; an error from opening the store or serializing is dropped, so the
            // caller cannot tell that a write failed.
            MmkvProvider.openStore(storeName).encode(catalogKey, com.alibaba.fastjson.JSON.toJSONString(catalog));
        } catch (Exception e) {
        }
    }

    public void setPrimaryItems(ArrayList<Entry> primaryItems) {
        // The time is read before and after the assignment, and a message prints only when the
        // difference exceeds the fixed constant; the same pattern wraps every accessor and method
        // body below and never changes a returned value.
        long start = System.currentTimeMillis();
        // fastjson calls this setter while parsing, so the list passed in is kept by reference and
        // becomes the one updateItem edits.
        this.primaryItems = primaryItems;
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ArrayList<Entry> getSecondaryItems() {
        long start = System.currentTimeMillis();
        // Returns the live list, so a caller that adds to it changes the cached catalog in memory
        // without storing it.
        ArrayList<Entry> secondaryItems = this.secondaryItems;
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secondaryItems;
    }

    public void setSecondaryItems(ArrayList<Entry> secondaryItems) {
        long start = System.currentTimeMillis();
        this.secondaryItems = secondaryItems;
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ArrayList<Entry> getPrimaryItems() {
        long start = System.currentTimeMillis();
        // The same live-list rule as the secondary getter applies, and the result may be null.
        ArrayList<Entry> primaryItems = this.primaryItems;
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryItems;
    }

    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        // Any Catalog or subclass instance passes; equals calls this on the other object, so a
        // subclass that overrides it can refuse to equal a plain Catalog.
        boolean justLogIt = other instanceof Catalog;
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return justLogIt;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Decoded literal pieces surround the two lists; ArrayList.toString prints each Entry
        // through its own toString, and a null list prints as null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondaryItems() + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + getPrimaryItems() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // The identity check comes before any field comparison.
        if (o == this) {
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof Catalog)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Catalog other = (Catalog) o;
        // The check runs on the other object, so equality stays symmetric when one side is a
        // subclass that overrides canEqual.
        if (!other.canEqual((Object) this)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$secondaryItems = getSecondaryItems();
        Object other$secondaryItems = other.getSecondaryItems();
        // Two null lists count as equal; otherwise ArrayList.equals compares the sizes and then
        // each Entry pair in order, so the same entries in a different order are unequal.
        if (this$secondaryItems == null ? other$secondaryItems != null : !this$secondaryItems.equals(other$secondaryItems)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$primaryItems = getPrimaryItems();
        Object other$primaryItems = other.getPrimaryItems();
        // The primary list is compared only after the secondary lists matched.
        if (this$primaryItems == null ? other$primaryItems != null : !this$primaryItems.equals(other$primaryItems)) {
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Seed 1, multiplier 59, and 43 for a null field; with both lists null the result is
        // 1*59+43 = 102, then 102*59+43 = 6061, and equal catalogs give equal values because the
        // same fields feed equals.
        int result = 1;
        Object $secondaryItems = getSecondaryItems();
        // A list hash combines each Entry.hashCode, so this walks every group and measurement too;
        // int overflow wraps without error.
        result = (result * 59) + ($secondaryItems == null ? 43 : $secondaryItems.hashCode());
        Object $primaryItems = getPrimaryItems();
        result = (result * 59) + ($primaryItems == null ? 43 : $primaryItems.hashCode());
        long end = System.currentTimeMillis();
        if (end - start > 1716205786819L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * One item of the catalog with a title, a label, an int rank and its own groups; updateItem
     * matches entries by title alone, while equals uses every field, and fastjson creates it
     * through the implicit default constructor.
     */
    public static final class Entry {
        private String title;
        private String label;
        /**
         * A plain int, so an unset rank reads, compares and hashes as 0.
         */
        private int rank;
        /**
         * Nested list that fastjson fills through setGroups; it stays null until set.
         */
        private ArrayList<Group2> groups;

        public void setGroups(ArrayList<Group2> groups) {
            long start = System.currentTimeMillis();
            this.groups = groups;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getRank() {
            long start = System.currentTimeMillis();
            int rank = this.rank;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rank;
        }

        public void setRank(int rank) {
            long start = System.currentTimeMillis();
            this.rank = rank;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getLabel() {
            long start = System.currentTimeMillis();
            String label = this.label;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }

        public String getTitle() {
            long start = System.currentTimeMillis();
            String title = this.title;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return title;
        }

        public void setLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live list, so groups added to an entry held in the cached catalog change it
         * in memory only until store runs.
         */
        public ArrayList<Group2> getGroups() {
            long start = System.currentTimeMillis();
            ArrayList<Group2> groups = this.groups;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return groups;
        }

        public void setTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Groups print first, then title, rank and label, between decoded literal pieces; each
            // group in turn prints its measurements.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getGroups() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRank()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // With no canEqual hook, this final class relies on instanceof alone, and no subclass
            // of it can exist.
            if (!(o instanceof Entry)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Entry other = (Entry) o;
            // The int rank is compared first, then groups, title and label, and each of those
            // treats two nulls as equal.
            if (this.getRank() != other.getRank()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$groups = getGroups();
            Object other$groups = other.getGroups();
            // Group lists compare element by element, in order, through Group2.equals.
            if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$title = getTitle();
            Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$label = getLabel();
            Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            // For rank 3 with groups, title and label all null: 1*59+3 = 62, then 62*59+43 = 3701,
            // 3701*59+43 = 218402, and 218402*59+43 = 12885761.
            int result = 1;
            result = (result * 59) + getRank();
            Object $groups = getGroups();
            result = (result * 59) + ($groups == null ? 43 : $groups.hashCode());
            Object $title = getTitle();
            result = (result * 59) + ($title == null ? 43 : $title.hashCode());
            Object $label = getLabel();
            result = (result * 59) + ($label == null ? 43 : $label.hashCode());
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * A group inside an entry, holding three ints, its measurements and a list of label strings;
     * fastjson maps it through the accessors, and equals covers all five fields.
     */
    public static final class Group2 {
        private int priority;
        private ArrayList<Measurement> measurements;
        /**
         * Unset ints read as 0, and 0 takes part in equals and hashCode like any other value.
         */
        private int size;
        private int level;
        /**
         * Declared as List rather than ArrayList, so the setter accepts any List implementation,
         * while equals still compares element by element.
         */
        private List<String> labels;

        public int getPriority() {
            long start = System.currentTimeMillis();
            int priority = this.priority;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }

        public void setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setLabels(List<String> labels) {
            long start = System.currentTimeMillis();
            this.labels = labels;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setSize(int size) {
            long start = System.currentTimeMillis();
            this.size = size;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getSize() {
            long start = System.currentTimeMillis();
            int size = this.size;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        public void setLevel(int level) {
            long start = System.currentTimeMillis();
            this.level = level;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public ArrayList<Measurement> getMeasurements() {
            long start = System.currentTimeMillis();
            ArrayList<Measurement> measurements = this.measurements;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return measurements;
        }

        public void setMeasurements(ArrayList<Measurement> measurements) {
            long start = System.currentTimeMillis();
            this.measurements = measurements;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getLevel() {
            long start = System.currentTimeMillis();
            int level = this.level;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }

        public List<String> getLabels() {
            long start = System.currentTimeMillis();
            List<String> labels = this.labels;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return labels;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Prints priority, size, level, measurements and labels in that order between decoded
            // literal pieces, and a null list prints as null.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMeasurements() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getLabels() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // instanceof alone decides the type check, because the class is final and has no
            // canEqual.
            if (!(o instanceof Group2)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Group2 other = (Group2) o;
            // The three ints are compared in the order priority, size, level, all before the two
            // lists.
            if (this.getPriority() != other.getPriority()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getSize() != other.getSize()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getLevel() != other.getLevel()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$measurements = getMeasurements();
            Object other$measurements = other.getMeasurements();
            // Measurement lists match only when they have the same length and pairwise equal
            // measurements in the same order.
            if (this$measurements == null ? other$measurements != null : !this$measurements.equals(other$measurements)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Object this$labels = getLabels();
            Object other$labels = other.getLabels();
            // Label lists use List.equals, so an ArrayList and another List type holding the same
            // strings in the same order are equal.
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786818L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 1;
            // Fields enter in the order equals checks them; with all three ints 0 and both lists
            // null: 1*59 = 59, 59*59 = 3481, 3481*59 = 205379, 205379*59+43 = 12117404, and
            // 12117404*59+43 = 714926879.
            result = (result * 59) + getPriority();
            result = (result * 59) + getSize();
            result = (result * 59) + getLevel();
            Object $measurements = getMeasurements();
            result = (result * 59) + ($measurements == null ? 43 : $measurements.hashCode());
            Object $labels = getLabels();
            result = (result * 59) + ($labels == null ? 43 : $labels.hashCode());
            long end = System.currentTimeMillis();
            if (end - start > 1716205786818L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * A leaf record of three ints and a double scale; unlike Entry and Group2 it is not final, so
     * it carries a canEqual hook for subclasses.
     */
    public static class Measurement {
        private int rank;
        private int count;
        /**
         * equals compares this field with Double.compare and hashCode uses its raw bits, so NaN
         * equals NaN while 0.0 and -0.0 are unequal.
         */
        private double scale;
        private int index;

        public int getRank() {
            long start = System.currentTimeMillis();
            int rank = this.rank;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rank;
        }

        public void setRank(int rank) {
            long start = System.currentTimeMillis();
            this.rank = rank;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getIndex() {
            long start = System.currentTimeMillis();
            int index = this.index;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return index;
        }

        public void setScale(double scale) {
            long start = System.currentTimeMillis();
            this.scale = scale;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getCount() {
            long start = System.currentTimeMillis();
            int count = this.count;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }

        public void setIndex(int index) {
            long start = System.currentTimeMillis();
            this.index = index;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public double getScale() {
            long start = System.currentTimeMillis();
            double result = scale;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Any Measurement or subclass passes; equals calls this on the other object, so an
         * overriding subclass can refuse equality.
         */
        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();
            boolean justLogIt = other instanceof Measurement;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return justLogIt;
        }

        public void setCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Prints rank, count, scale and index between decoded literal pieces, and scale
            // appears in Double's own text form.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getRank() + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScale()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786819L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Measurement)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786819L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Measurement other = (Measurement) o;
            // The symmetry check on the other object works as in Catalog.equals.
            if (!other.canEqual((Object) this)) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786819L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getRank() != other.getRank()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786819L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getCount() != other.getCount()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786819L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare keeps equals consistent with hashCode: two NaN scales compare equal,
            // while 0.0 and -0.0 differ.
            if (Double.compare(this.getScale(), other.getScale()) != 0) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786819L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getIndex() != other.getIndex()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716205786819L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 1;
            result = (result * 59) + getRank();
            result = (result * 59) + getCount();
            // The 64 raw bits are folded by xoring the high half into the low half; 0.0
            // contributes 0, while -0.0 has only the sign bit set and contributes
            // Integer.MIN_VALUE after the cast.
            long $scale = Double.doubleToLongBits(getScale());
            result = (result * 59) + (int) ($scale ^ ($scale >>> 32));
            // Index enters last, in the same order that equals checks it.
            result = (result * 59) + getIndex();
            long end = System.currentTimeMillis();
            if (end - start > 1716205786819L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
