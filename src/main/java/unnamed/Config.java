/*
 * Holds twelve settings (a name, four object references, six flags and an integer capacity) that
 * are filled in once and then read back. Callers get a ConfigBuilder from builder(name), chain
 * with calls that overwrite the builder's own copies, and call build, which makes an empty Config
 * and copies each builder field into it through the public static set methods. Values are read
 * through the get instance methods. Each with, get and set method, plus builder and build,
 * measures its own elapsed time and prints a line only when that time exceeds a fixed threshold;
 * the returned value is not affected by that check.
 */
package unnamed;

/**
 * None of the instance fields is final, and the public static setters can change any field of an
 * already built Config at any time.
 */
public final class Config {
    /**
     * Each field starts at the Java default (null, false or 0) from the private constructor until
     * build or a static setter assigns it.
     */
    private Policy policy;
    private Store store;
    private String name;
    private Codec codec;
    private boolean autoSave;
    private boolean verbose;
    private boolean compressed;
    private int capacity;
    private boolean logging;
    private boolean evictOnWrite;
    private boolean cacheEnabled;
    private PlaybackListener listener;

    /**
     * Mutable builder whose fields carry their own defaults; none of the with methods checks its
     * argument, so null references and any int value are stored as given.
     */
    public static class ConfigBuilder {
        private Codec codec;
        /**
         * Five flags default to true here (autoSave, verbose, logging, evictOnWrite,
         * cacheEnabled), unlike the Config fields, which default to false until build copies these
         * values over.
         */
        private boolean autoSave = true;
        private Store store;
        /**
         * Final and set only by the private constructor, so the name cannot change after the
         * builder exists; there is no withName method.
         */
        private final String name;
        private boolean verbose = true;
        /**
         * No initializer, so a builder that never calls withCapacity produces a Config with
         * capacity 0.
         */
        private int capacity;
        /**
         * Explicitly false, matching the Java default; compressed is the only flag that starts
         * off.
         */
        private boolean compressed = false;
        private boolean logging = true;
        private Policy policy;
        private boolean evictOnWrite = true;
        private PlaybackListener listener;
        private boolean cacheEnabled = true;

        /**
         * Reached from outside only through the public two-argument constructor, which delegates
         * here.
         */
        private ConfigBuilder(String name) {
            this.name = name;
        }

        public ConfigBuilder withVerbose(boolean verbose) {
            // Same pattern in every with, get and set method: read the clock, do the one
            // assignment or read, then subtract to get elapsed milliseconds.
            long time = System.currentTimeMillis();
            this.verbose = verbose;
            time = System.currentTimeMillis() - time;
            // The elapsed value is compared against this fixed literal; the print runs only when
            // the difference is larger than it.
            if (time > 1716205793044L) {
                // Prints the elapsed count concatenated with the result of StringDecoder.decode;
                // the builder is returned in either case.
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            // Returning this allows calls to be chained, for example
            // builder("a").withCapacity(8).withVerbose(false).build().
            return this;
        }

        public ConfigBuilder withStore(Store store) {
            long time = System.currentTimeMillis();
            this.store = store;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public ConfigBuilder withCapacity(int capacity) {
            long time = System.currentTimeMillis();
            this.capacity = capacity;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        /**
         * Each call makes a new Config and copies the builder's current values, so later with
         * calls on the same builder do not alter Configs already built. Reference fields are
         * copied as references, so the Policy, Codec, Store and listener objects are shared with
         * the builder.
         */
        public Config build() {
            long time = System.currentTimeMillis();
            // Passing null selects the public tag constructor, which ignores its argument and
            // delegates to the private no-argument one, so every field starts at its Java default.
            Config config = new Config(null);
            // Each setter writes one distinct field, so the order of these twelve calls does not
            // change the result; their return values are discarded.
            setPolicy(config, this.policy);
            setCodec(config, this.codec);
            setAutoSave(config, this.autoSave);
            setVerbose(config, this.verbose);
            setLogging(config, this.logging);
            setCacheEnabled(config, this.cacheEnabled);
            setEvictOnWrite(config, this.evictOnWrite);
            setCapacity(config, this.capacity);
            setCompressed(config, this.compressed);
            // The name comes from the builder's final field, set when the builder was created.
            setName(config, this.name);
            setStore(config, this.store);
            setListener(config, this.listener);
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            // The Config is returned whether or not the timing message printed.
            return config;
        }

        /**
         * The tag argument is never read; the builder method passes null for it.
         */
        public ConfigBuilder (String name, ConfigAccessTag tag) {
            this(name);
        }

        public ConfigBuilder withAutoSave(boolean autoSave) {
            long time = System.currentTimeMillis();
            this.autoSave = autoSave;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        /**
         * The parameter is named tracker but is stored as the listener and later copied by
         * setListener.
         */
        public ConfigBuilder withListener(PlaybackListener tracker) {
            long time = System.currentTimeMillis();
            this.listener = tracker;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public ConfigBuilder withCodec(Codec codec) {
            long time = System.currentTimeMillis();
            this.codec = codec;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public ConfigBuilder withPolicy(Policy policy) {
            long time = System.currentTimeMillis();
            this.policy = policy;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public ConfigBuilder withEvictOnWrite(boolean evictOnWrite) {
            long time = System.currentTimeMillis();
            this.evictOnWrite = evictOnWrite;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public ConfigBuilder withLogging(boolean logging) {
            long time = System.currentTimeMillis();
            this.logging = logging;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public ConfigBuilder withCompressed(boolean compressed) {
            long time = System.currentTimeMillis();
            this.compressed = compressed;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }

        public ConfigBuilder withCacheEnabled(boolean cacheEnabled) {
            long time = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            time = System.currentTimeMillis() - time;
            if (time > 1716205793044L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return this;
        }
    }

    /**
     * The tag is ignored; this constructor produces the same empty Config as the private one.
     */
    public Config(ConfigAccessTag tag) {
        this();
    }

    private Config() { }

    /**
     * Creates the builder with a null tag; the name passed here becomes the final builder name
     * and, after build, the Config name.
     */
    public static ConfigBuilder builder(String name) {
        long time = System.currentTimeMillis();
        ConfigBuilder builder = new ConfigBuilder(name, null);
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return builder;
    }

    /**
     * Returns whatever build or setName last stored, which can be null if the builder was given a
     * null name.
     */
    public String getName() {
        long time = System.currentTimeMillis();
        String name = this.name;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return name;
    }

    public Codec getCodec() {
        long time = System.currentTimeMillis();
        Codec codec = this.codec;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return codec;
    }

    public boolean getCacheEnabled() {
        long time = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return cacheEnabled;
    }

    public Policy getPolicy() {
        long time = System.currentTimeMillis();
        Policy policy = this.policy;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return policy;
    }

    public boolean getVerbose() {
        long time = System.currentTimeMillis();
        boolean verbose = this.verbose;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return verbose;
    }

    public boolean getAutoSave() {
        long time = System.currentTimeMillis();
        boolean autoSave = this.autoSave;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return autoSave;
    }

    public boolean getEvictOnWrite() {
        long time = System.currentTimeMillis();
        boolean evictOnWrite = this.evictOnWrite;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return evictOnWrite;
    }

    /**
     * Returns 0 when neither withCapacity nor setCapacity supplied a value; negative values are
     * stored and returned unchanged.
     */
    public int getCapacity() {
        long time = System.currentTimeMillis();
        int capacity = this.capacity;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return capacity;
    }

    /**
     * Returns the Store reference as stored, null when none was set.
     */
    public Store getStore() {
        long time = System.currentTimeMillis();
        Store store = this.store;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return store;
    }

    public boolean getCompressed() {
        long time = System.currentTimeMillis();
        boolean compressed = this.compressed;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return compressed;
    }

    public boolean getLogging() {
        long time = System.currentTimeMillis();
        boolean logging = this.logging;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return logging;
    }

    /**
     * Returns the listener set through withListener or setListener, or null if neither was called.
     */
    public PlaybackListener getListener() {
        long time = System.currentTimeMillis();
        PlaybackListener listener = this.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return listener;
    }

    /**
     * Static setters take the target Config explicitly and return the value they assigned, which
     * lets build call them in sequence; a null config argument throws a NullPointerException when
     * the field is written.
     */
    public static String setName(Config config, String name) {
        long time = System.currentTimeMillis();
        config.name = name;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return name;
    }

    /**
     * Stores the given Codec reference in the target Config and returns that same reference.
     */
    public static Codec setCodec(Config config, Codec codec) {
        long time = System.currentTimeMillis();
        config.codec = codec;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return codec;
    }

    public static boolean setAutoSave(Config config, boolean autoSave) {
        long time = System.currentTimeMillis();
        config.autoSave = autoSave;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return autoSave;
    }

    public static boolean setVerbose(Config config, boolean verbose) {
        long time = System.currentTimeMillis();
        config.verbose = verbose;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return verbose;
    }

    /**
     * Stores the reference itself, so the Config and the caller share one Store object.
     */
    public static Store setStore(Config config, Store store) {
        long time = System.currentTimeMillis();
        config.store = store;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return store;
    }

    public static boolean setCompressed(Config config, boolean compressed) {
        long time = System.currentTimeMillis();
        config.compressed = compressed;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return compressed;
    }

    public static boolean setEvictOnWrite(Config config, boolean evictOnWrite) {
        long time = System.currentTimeMillis();
        config.evictOnWrite = evictOnWrite;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return evictOnWrite;
    }

    public static Policy setPolicy(Config config, Policy policy) {
        long time = System.currentTimeMillis();
        config.policy = policy;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return policy;
    }

    public static boolean setLogging(Config config, boolean logging) {
        long time = System.currentTimeMillis();
        config.logging = logging;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return logging;
    }

    /**
     * No range check: any int, including zero or a negative number, is written to the field and
     * returned.
     */
    public static int setCapacity(Config config, int capacity) {
        long time = System.currentTimeMillis();
        config.capacity = capacity;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return capacity;
    }

    /**
     * Writes the flag directly, overriding the value build copied from the builder.
     */
    public static boolean setCacheEnabled(Config config, boolean cacheEnabled) {
        long time = System.currentTimeMillis();
        config.cacheEnabled = cacheEnabled;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return cacheEnabled;
    }

    /**
     * Last setter that build calls; it assigns the listener field and returns the same reference.
     */
    public static PlaybackListener setListener(Config config, PlaybackListener listener) {
        long time = System.currentTimeMillis();
        config.listener = listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716205793044L) {
            System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return listener;
    }
}
