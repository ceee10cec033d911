/*
 * Holds one set of values: a component, a weight, a String-to-Double attribute map, a count, a
 * label, a title, a key, a priority and an enabled flag. builder() gives a fresh Builder, whose
 * setters record values, and build() copies all nine into a new Settings2 through the static
 * two-argument setters. Those setters assign the field and return the argument. Getters read the
 * fields back, and hasAttributes and isEmpty can only be true when priority is 1. Every method
 * times its body with System.currentTimeMillis and prints the elapsed milliseconds, with a decoded
 * suffix, only when they pass a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class Settings2 {
    /**
     * These four values are the only inputs for which nameOf decodes a name, and isStateOne tests
     * against STATE_ONE.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_ZERO = 0;
    /**
     * The instance has no instance setters, so these fields are written only through the static
     * setX(Settings2, value) methods, which Builder.build() calls once each.
     */
    private AdConfig4 component;
    private Double weight;
    /**
     * Holds the Map reference it was given, not a copy, so later changes to the caller's map are
     * seen through getAttributes.
     */
    private Map<String, Double> attributes;
    private int count;
    private String label;
    private String title;
    private String key;
    /**
     * Priority 1 is the only value for which hasAttributes or isEmpty can return true.
     */
    private int priority;
    private boolean enabled;

    /**
     * This is the only way to get a Builder from outside, because the Builder constructor is
     * private, and each call returns a new Builder with default values.
     */
    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder();
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        // Elapsed time is end minus start in milliseconds, and it is printed, followed by the
        // decoded text, only when strictly greater than the threshold.
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns null when the Builder never had setKey called, since build() copies the Builder's
     * default.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = key;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Compares the input against 0, 1, 2 and 3 in that order and decodes a separate string for
     * each. Any other value, for example 4 or -1, skips decoding and returns the empty string.
     * Each branch repeats the timing check before its own return, so the elapsed time is checked
     * on every path.
     */
    public static String nameOf(int i) {
        long startTime = System.currentTimeMillis();
        String result;
        if (i == STATE_ZERO) {
            result = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        } else if (i == STATE_ONE) {
            result = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        } else if (i == STATE_TWO) {
            result = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        } else if (i == STATE_THREE) {
            result = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        } else {
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
    }

    /**
     * Returns 0 when the Builder never set a priority, because an int field defaults to 0.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns 0 when the Builder never set a count, and no range is enforced, so negative counts
     * pass through.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The static setters take the target instance first and return the value they stored, not the
     * instance. A null settings2 throws NullPointerException before anything is assigned.
     */
    public static String setLabel(Settings2 settings2, String str) {
        long startTime = System.currentTimeMillis();
        settings2.label = str;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Weight is a boxed Double, so null is accepted and stored, and getWeight then returns null.
     */
    public static Double setWeight(Settings2 settings2, Double d) {
        long startTime = System.currentTimeMillis();
        settings2.weight = d;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return d;
    }

    public static String setKey(Settings2 settings2, String str) {
        long startTime = System.currentTimeMillis();
        settings2.key = str;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Stores the map reference as given, null included, and returns the same reference.
     */
    public static Map setAttributes(Settings2 settings2, Map map) {
        long startTime = System.currentTimeMillis();
        settings2.attributes = map;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return map;
    }

    /**
     * Overwrites any previous title, with no null or empty check.
     */
    public static String setTitle(Settings2 settings2, String str) {
        long startTime = System.currentTimeMillis();
        settings2.title = str;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L;
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Returns null unless a label was set on the Builder before build().
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L;
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Compares with the literal 1, which has the same value as STATE_ONE.
     */
    public boolean isPriorityOne() {
        long startTime = System.currentTimeMillis();
        boolean result = priority == 1;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the count as given, with no bounds check, and returns it.
     */
    public static int setCount(Settings2 settings2, int i) {
        long startTime = System.currentTimeMillis();
        settings2.count = i;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }

    /**
     * Changing priority here changes the results of isPriorityOne, hasAttributes and isEmpty.
     */
    public static int setPriority(Settings2 settings2, int i) {
        long startTime = System.currentTimeMillis();
        settings2.priority = i;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }

    public boolean hasAttributes() {
        long startTime = System.currentTimeMillis();
        // Short-circuit order matters: priority is checked first, then null is checked before
        // size() is called, so a null map never has size() called on it. For example, priority 1
        // with {"a"=0.5} gives true, while priority 1 with an empty map, or priority 0 with any
        // map, gives false.
        boolean result = isPriorityOne() && getAttributes() != null && getAttributes().size() != 0;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public Map<String, Double> getAttributes() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = attributes;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // This is not the plain negation of hasAttributes. With priority 1 the two are opposites,
        // but with any other priority both return false. For example, priority 1 with a null map
        // gives true, and priority 2 with a null map gives false.
        boolean result = isPriorityOne() && (getAttributes() == null || getAttributes().size() == 0);
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Static check on any int, independent of any instance's priority, so isStateOne(1) is true
     * and isStateOne(0) is false.
     */
    public static boolean isStateOne(int i) {
        long startTime = System.currentTimeMillis();
        boolean result = i == STATE_ONE;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns null unless setComponent was called on the Builder.
     */
    public AdConfig4 getComponent() {
        long startTime = System.currentTimeMillis();
        AdConfig4 result = component;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L;
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the flag as passed, so a true argument both sets the field and is returned as true.
     */
    public static boolean setEnabled(Settings2 settings2, boolean z) {
        long startTime = System.currentTimeMillis();
        settings2.enabled = z;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    /**
     * Returns null unless the Builder had setTitle called.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L;
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * May return null, so unboxing the result into a double without a check throws
     * NullPointerException.
     */
    public Double getWeight() {
        long startTime = System.currentTimeMillis();
        Double result = weight;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L;
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Defaults to false, because the Builder initialises its enabled field to false.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L;
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the given AdConfig4, null included, and returns it, and Builder.build() calls this
     * before any other static setter.
     */
    public static AdConfig4 setComponent(Settings2 settings2, AdConfig4 adResultListener) {
        long startTime = System.currentTimeMillis();
        settings2.component = adResultListener;
        long endTime = System.currentTimeMillis();
        long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
        if ((endTime - startTime) > __THRESHOLD__) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adResultListener;
    }

    /**
     * The fields mirror those of Settings2. enabled starts false, count and priority start 0, and
     * the object fields start null. A Settings2 built with no setters called therefore has
     * priority 0, so hasAttributes and isEmpty are both false.
     */
    public static final class Builder {
        private boolean enabled = false;
        private int count;
        private String key;
        private Map<String, Double> attributes;
        private AdConfig4 component;
        private String label;
        private String title;
        private Double weight;
        private int priority;

        /**
         * Private, so Builders come only from Settings2.builder().
         */
        private Builder() {
        }

        /**
         * Each Builder setter returns this so calls can chain, for example
         * builder().setKey(k).setPriority(1).build().
         */
        public Builder setCount(int i) {
            long startTime = System.currentTimeMillis();
            this.count = i;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * A null weight is kept as null and copied through to Settings2 by build().
         */
        public Builder setWeight(Double d) {
            long startTime = System.currentTimeMillis();
            this.weight = d;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L;
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * A later call replaces the earlier key, so the last value set before build() wins.
         */
        public Builder setKey(String str) {
            long startTime = System.currentTimeMillis();
            this.key = str;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setTitle(String str) {
            long startTime = System.currentTimeMillis();
            this.title = str;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Setting 1 here is what allows hasAttributes or isEmpty to be true on the built
         * Settings2.
         */
        public Builder setPriority(int i) {
            long startTime = System.currentTimeMillis();
            this.priority = i;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setLabel(String str) {
            long startTime = System.currentTimeMillis();
            this.label = str;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L;
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Overrides the default of false, and the value is copied by build() into
         * Settings2.enabled.
         */
        public Builder setEnabled(boolean z) {
            long startTime = System.currentTimeMillis();
            this.enabled = z;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, so every Settings2 built afterwards from this Builder
         * shares that same map object.
         */
        public Builder setAttributes(Map<String, Double> map) {
            long startTime = System.currentTimeMillis();
            this.attributes = map;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L;
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Creates a new Settings2 on each call and leaves the Builder's values unchanged, so
         * build() can be repeated. Instances built this way share the object references, such as
         * attributes and component. The order of the static setter calls does not matter, because
         * each one writes a different field, and their return values are ignored.
         */
        public Settings2 build() {
            long startTime = System.currentTimeMillis();
            Settings2 settings2 = new Settings2();
            Settings2.setComponent(settings2, component);
            Settings2.setWeight(settings2, weight);
            Settings2.setAttributes(settings2, attributes);
            Settings2.setCount(settings2, count);
            Settings2.setLabel(settings2, label);
            Settings2.setTitle(settings2, title);
            Settings2.setKey(settings2, key);
            Settings2.setPriority(settings2, priority);
            // enabled is copied last and is the only field with an explicit default in the
            // Builder.
            Settings2.setEnabled(settings2, enabled);
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return settings2;
        }

        /**
         * Stores the AdConfig4 reference as given, and build() passes it to
         * Settings2.setComponent.
         */
        public Builder setComponent(AdConfig4 adResultListener) {
            long startTime = System.currentTimeMillis();
            this.component = adResultListener;
            long endTime = System.currentTimeMillis();
            long __THRESHOLD__ = 1716205786813L; // Threshold for long operation
            if ((endTime - startTime) > __THRESHOLD__) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
    }
}
