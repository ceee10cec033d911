/*
 * Writes log lines asynchronously into dated directories on external storage, dropping messages
 * whose extracted tag is in a fixed ignore set. logDebug and logIfSlow filter by tag and by
 * DebugConfig.isLogEnabled, and logIfSlow also needs a cost of at least LARGE_THRESHOLD; they pass
 * a formatted message to logToFile or logEvent. Both of those call writeLogAsync, whose task
 * builds a tagged prefix and prepares today's directory while pruning older ones to the newest
 * three. It then hands the assembled strings to ByteUtils.writeToFile. The singleton holds no
 * per-call state.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import org.json.JSONObject;

public class LogWriter2 {


    /**
     * Cost 499 is dropped by logIfSlow; 500 and above are logged.
     */
    public static final int LARGE_THRESHOLD = 500;

    /**
     * Filled once with three decoded strings in the static block and only read afterwards.
     */
    private static final java.util.Set<java.lang.String> IGNORED_TAGS;

    static {
        IGNORED_TAGS = new java.util.HashSet<>();
        java.util.Set<java.lang.String> set = IGNORED_TAGS;
          {
            set.add(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
            set.add(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
            set.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static class InstanceHolder {

        private static final LogWriter2 INSTANCE = new LogWriter2();

        private InstanceHolder() {}

        public static LogWriter2 getInstance() {
            return INSTANCE;
        }
    }

    public static LogWriter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public void logDebug(java.lang.String tag, java.lang.String label, JSONObject args) {
        // When tag lacks a marker, extractTag returns null and HashSet.contains(null) is false
        // unless null was added, so unmarked tags are not filtered here.
        java.lang.String extractTag = extractTag(tag);
        if (IGNORED_TAGS.contains(extractTag)) {
            return;
        }
        if (DebugConfig.isLogEnabled()) {
            // args.toString() is called only here, so a null args throws only when logging is
            // enabled.
            logToFile(tag, String.format(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }), tag, label, args.toString()));
        }
    }

    public void logIfSlow(java.lang.String tag, java.lang.String label, JSONObject args) {
        java.lang.String extractTag = extractTag(tag);
        if (IGNORED_TAGS.contains(extractTag)) {
            return;
        }
        // optInt yields 0 when the key is missing or cannot be read as a number, so such events
        // fall below the threshold and are dropped.
        int cost =
            args.optInt(
                StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        if (cost < LARGE_THRESHOLD) {
            return;
        }

        if (DebugConfig.isLogEnabled()) {
            logEvent(
                tag,
                String.format(
                    StringDecoder.decode(
                        new byte[] {

                        }, new byte[] {}),
                    tag,
                    label,
                    cost));
        }
    }

    /**
     * logEvent and logToFile differ only in the decoded string passed first; the caller's tag and
     * label shift into writeLogAsync's label and suffix parameters.
     */
    public void logEvent(java.lang.String tag, java.lang.String label) {
        writeLogAsync(
            StringDecoder.decode(
                new byte[] {

                }, new byte[] {}),
            tag,
            label);

    }

    public void logToFile(java.lang.String tag, java.lang.String label) {
        writeLogAsync(
            StringDecoder.decode(
                new byte[] {

                }, new byte[] {}),
            tag,
            label);
    }

    /**
     * Each call creates a new cached thread pool and submits one task, so the caller does not wait
     * on disk I/O.
     */
    private void writeLogAsync(
        final java.lang.String tag, final java.lang.String label, final java.lang.String suffix) {
        final java.util.concurrent.ExecutorService executor =
            java.util.concurrent.Executors.newCachedThreadPool();
        executor.execute(
            new java.lang.Runnable() {
                @Override
                public void run() {
                    java.lang.String tagged =
                        LogWriter2.buildTaggedMessage(LogWriter2.this, tag, label);

                    // The directory name uses TimeProvider's clock in year-month-day style, so all
                    // writes on one such day share a directory.
                    java.lang.String todayDate =
                        DateUtils2.formatWithStyle(
                            new java.util.Date(TimeProvider.getInstance().getCurrentTimeMillis()),
                            DateStyle.YYYY_MM_DD);


                    java.lang.String path = LogWriter2.prepareDir(LogWriter2.this, todayDate);

                    // prepareLogDir returns null when the base directory cannot be listed; the
                    // message is then dropped without a write.
                    if (path == null) {
                        return;
                    }

                    // Combines the tagged prefix with the system-clock time of day; sanitizeName
                    // rewrites this before it is joined with the directory path.
                    java.lang.String sanitizedFormat =
                        java.lang.String.format(
                            StringDecoder.decode(
                                new byte[] {

                                }, new byte[] {

                                }),
                            tagged,
                            DateUtils2.formatWithStyle(
                                new java.util.Date(java.lang.System.currentTimeMillis()),
                                DateStyle.HH_MM_SS_MERGE));

                    java.lang.String output =
                        java.lang.String.format(
                            StringDecoder.decode(
                                new byte[] {

                                }, new byte[] {

                                }),
                            path,
                            LogWriter2.sanitize(LogWriter2.this, sanitizedFormat));
                    // Receives the path-based string, the caller's original label arriving as
                    // suffix, and false.
                    ByteUtils.writeToFile(output, suffix, false);
                }
            });
    }

    /**
     * Returns tag, a decoded separator and either the whole label or, when both markers occur, the
     * text from five characters past the first marker up to the second; the second must not occur
     * before that point or substring throws.
     */
    private java.lang.String formatTagged(java.lang.String tag, java.lang.String label) {
        int start =
            label.indexOf(
                StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {}));
        if (start == -1 || label.indexOf(StringDecoder.decode(new byte[] {

        }, new byte[] {})) == -1) {
            return tag + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + label;
        }



        label = label.substring(
                start + 5,
                label.indexOf(StringDecoder.decode(new byte[] {

                }, new byte[] {})));
        return tag + StringDecoder.decode(new byte[] {

        }, new byte[] {

        }) + label;
    }

    /**
     * Returns null if either marker is absent, otherwise the text from six characters past the
     * start marker up to the first end marker, with the same ordering requirement as formatTagged.
     */
    private java.lang.String extractTag(java.lang.String tag) {
        int start =
            tag.indexOf(
                StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {}));
        if (start == -1 || tag.indexOf(StringDecoder.decode(new byte[] {

        }, new byte[] {})) == -1) {
            return null;
        }
        return tag.substring(
                start + 6,
                tag.indexOf(
                    StringDecoder.decode(
                        new byte[] {

                        }, new byte[] {

                        })));
    }

    /**
     * Called with the date string, not a tag, and returns the absolute path of that date's
     * subdirectory under the base directory.
     */
    private java.lang.String prepareLogDir(java.lang.String tag) {
        java.lang.String baseDir =
            String.format(
                StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }),
                    Environment.getExternalStorageDirectory());
        java.io.File baseFile = new java.io.File(baseDir);
        // mkdirs result is not checked; a failure shows up as listFiles returning null below.
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }

        java.io.File[] subDirs = baseFile.listFiles();
        if (subDirs == null) {
            return null;
        }
        // Oldest first by lastModified; returning the sign of the long difference avoids the
        // overflow a cast to int could cause.
        java.util.Arrays.sort(
            subDirs,
            new java.util.Comparator<java.io.File>() {
                @Override
                public int compare(java.io.File left, java.io.File right) {
                    long delta = left.lastModified() - right.lastModified();
                    if (delta > 0) {
                        return 1;
                    }
                    if (delta == 0) {
                        return 0;
                    }
                    return -1;
                }
            });

        // keep only the three newest entries
        int count = subDirs.length;
        // Example: five entries give remove = 2, deleting indices 0 and 1. Pruning runs before
        // today's directory is created, so a new day can leave four entries until the next write.
        if (count > 3) {
            int remove = count - 3;
            for (int i = 0; i < remove; i++) {
                ByteUtils.deleteFile(subDirs[i].getAbsolutePath());
            }
        }

        java.lang.String childPath =
            baseDir + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + tag;

        java.io.File childFile = new java.io.File(childPath);
        // mkdirs also creates missing parents; the path is returned whether or not it succeeded.
        if (!childFile.exists()) {
            childFile.mkdirs();
        }

        return childFile.getAbsolutePath();
    }

    /**
     * These static bridges let the anonymous Runnable in writeLogAsync call the private helpers
     * through an explicit instance.
     */
    public static java.lang.String sanitize(LogWriter2 instance, java.lang.String value) {
        return instance.sanitizeName(value);
    }

    public static java.lang.String prepareDir(LogWriter2 instance, java.lang.String path) {
        return instance.prepareLogDir(path);
    }

    public static java.lang.String buildTaggedMessage(
        LogWriter2 instance, java.lang.String path, java.lang.String suffix) {
        return instance.formatTagged(path, suffix);
    }

    /**
     * replaceAll treats the first decoded string as a regular expression and the second as a
     * replacement in which dollar signs and backslashes are special.
     */
    private java.lang.String sanitizeName(java.lang.String raw) {
        return raw.replaceAll(
            StringDecoder.decode(new byte[] {

            }, new byte[] {

            }),
            StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Private, so the holder's INSTANCE is the only object created.
     */
    private LogWriter2() {}
}
