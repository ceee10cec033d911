/*
 * Matches ad-strategy entries against the cached Catalog from AdConfigCache, hands the merged list
 * to the caller's ResultCallback3, then asks the AdStrategyLoader for each entry still lacking
 * tables. When a request succeeds, loadAndStore reads a protobuf strategy file named by the entry
 * title from a directory under app storage, converts it and records it back into AdConfigCache.
 * Otherwise the loader is told to save the title and location. The shared singleton keeps a single
 * loader, which setCallback must supply before a list with missing entries is processed. Each
 * method except the constructor wraps its body in a timer that prints the elapsed milliseconds
 * only above a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {
    private static final String cacheRoot = null;
    /**
     * Name of the subdirectory, under the storage directory chosen by cacheRoot, that holds every
     * strategy file getStrategyFile resolves.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lazily created by getInstance and shared by all callers afterwards.
     */
    private static AdStrategyManager instance;
    private final Context context;
    /**
     * Receives fetch requests for missing strategies and save requests for unreadable files; it is
     * dereferenced without a null check in fetchMissingStrategies and loadAndStore.
     */
    private AdStrategyLoader callback;

    private AdStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the groups of the first entry whose title equals the given title, searching primary
     * items before secondary ones. A null config or no match gives null, while a matching entry
     * with no groups can give an empty list. The title must be non-null because equals is called
     * on it.
     */
    private ArrayList<Catalog.Group2> findStrategyTables(final Catalog config, final String title) {
        final long startTime = System.currentTimeMillis();

        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (config.getPrimaryItems() != null && config.getPrimaryItems().size() > 0) {
            for (Catalog.Entry entry : config.getPrimaryItems()) {
                if (title.equals(entry.getTitle())) {
                    final ArrayList<Catalog.Group2> result = entry.getGroups();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786806L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        // Reached only when no primary entry matched, so a title present in both lists takes its
        // groups from the primary list.
        if (config.getSecondaryItems() != null && config.getSecondaryItems().size() > 0) {
            for (Catalog.Entry entry : config.getSecondaryItems()) {
                if (title.equals(entry.getTitle())) {
                    final ArrayList<Catalog.Group2> result = entry.getGroups();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716205786806L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The first call builds the instance from the application object supplied by AppBootstrap, and
     * later calls return that same object.
     */
    public static AdStrategyManager getInstance() {
        final long startTime = System.currentTimeMillis();

        if (instance == null) {
            instance = new AdStrategyManager(AppBootstrap.getApplication());
        }

        final AdStrategyManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns a JSON array into entries and fills their tables from the cache. A null or empty array
     * reports null, unlike processStrategyList, which reports an empty list.
     */
    @WorkerThread
    public void processJsonStrategies(JSONArray items, ResultCallback3<List<Catalog.Entry>> callback) {
        final long startTime = System.currentTimeMillis();

        if (items == null || items.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final List<Catalog.Entry> missingStrategies = new ArrayList<>();
        final List<Catalog.Entry> allEntries = new ArrayList<>();
        // Loaded once per call, so every title in the batch is matched against the same snapshot.
        final Catalog config = AdConfigCache.loadShowCounts();

        for (int i = 0; i < items.length(); i++) {
            final JSONObject json = items.optJSONObject(i);
            // Each element must be a JSON object, since optJSONObject yields null otherwise and
            // toString would then fail. The object is parsed with fastjson into an Entry.
            final Catalog.Entry entry = JSON.parseObject(json.toString(), Catalog.Entry.class);
            final ArrayList<Catalog.Group2> tables = findStrategyTables(config, entry.getTitle());

            // Both a missing and an empty table list mark the entry as missing; the two branches
            // differ only in the debug message logged.
            if (tables == null || tables.size() <= 0) {
                if (tables == null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingStrategies.add(entry);
            } else {
                entry.setGroups(tables);
            }

            // Every entry is kept in input order whether or not tables were found. For example,
            // with titles A and B where only A has two cached groups, the list is [A with two
            // groups, B] and B alone is fetched.
            allEntries.add(entry);
        }

        // The caller gets the list before any fetch starts, so missing entries are still without
        // tables at this point.
        callback.onResult(allEntries);

        if (missingStrategies.size() > 0) {
            fetchMissingStrategies(allEntries, missingStrategies);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole file as one AdAutoStrategy protobuf message. The stream is closed even when
     * parsing throws, and the exception then propagates to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        final long startTime = System.currentTimeMillis();

        AdAutoStrategyProto.AdAutoStrategy result;
        try (InputStream is = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(is);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the resolved file only when it exists and can be read, and null otherwise. Resolving
     * the file may create the strategy directory as a side effect.
     */
    public File findReadableFile(String filename) {
        final long startTime = System.currentTimeMillis();

        final File file = getStrategyFile(filename);
        if (file.exists() && file.canRead()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces the loader used for later fetch and save requests.
     */
    public void setCallback(AdStrategyLoader callback) {
        final long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the file is absent or unreadable, while read or parse errors propagate as
     * exceptions; loadAndStore treats both outcomes alike.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String filename) throws Exception {
        final long startTime = System.currentTimeMillis();

        final File file = getStrategyFile(filename);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy result = readStrategyFile(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Works like processJsonStrategies, except that the entries are already objects and are
     * mutated in place by setGroups.
     */
    @WorkerThread
    public void processStrategyList(ArrayList<Catalog.Entry> items, ResultCallback3<List<Catalog.Entry>> callback) {
        final long startTime = System.currentTimeMillis();

        // A null or empty list reports a new empty list rather than null.
        if (items == null || items.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<Catalog.Entry>());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final List<Catalog.Entry> missingStrategies = new ArrayList<>();
        final List<Catalog.Entry> allEntries = new ArrayList<>();
        final Catalog config = AdConfigCache.loadShowCounts();

        for (int i = 0; i < items.size(); i++) {
            final Catalog.Entry entry = items.get(i);
            final ArrayList<Catalog.Group2> tables = findStrategyTables(config, entry.getTitle());

            if (tables == null || tables.size() <= 0) {
                if (tables == null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingStrategies.add(entry);
            } else {
                entry.setGroups(tables);
            }

            allEntries.add(entry);
        }

        // The callback is required here even though the empty-input branch allows it to be null.
        callback.onResult(allEntries);

        if (missingStrategies.size() > 0) {
            fetchMissingStrategies(allEntries, missingStrategies);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the path cacheDirName inside the storage directory and then the named file inside it.
     * Only the directory is created; the file itself is left untouched.
     */
    public File getStrategyFile(String filename) {
        final long startTime = System.currentTimeMillis();

        File baseDir = AppFileDirs.getStorageDir(context, cacheRoot);
        File adAutoDir = new File(baseDir, cacheDirName);
        // The result of mkdirs is ignored, so a failure shows up later as a file that does not
        // exist.
        if (!adAutoDir.exists()) {
            adAutoDir.mkdirs();
        }

        File result = new File(adAutoDir, filename);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to AdConfigCache.updateShowCount, unlike loadAndStore, which uses recordShowCount.
     */
    public void saveRecord(Catalog.Entry entry) {
        final long startTime = System.currentTimeMillis();
        AdConfigCache.updateShowCount(entry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports false for a null or nonexistent file and when deletion throws, in which case the
     * absolute path is logged. Otherwise it reports the result of File.delete.
     */
    public boolean deleteFile(File file) {
        final long startTime = System.currentTimeMillis();

        if (file == null || !file.exists()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            boolean result = file.delete();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The title doubles as the strategy file name, and the location becomes the label of the
     * converted entry.
     */
    public void loadAndStore(final String title, final String location) {
        final long startTime = System.currentTimeMillis();

        AdAutoStrategyProto.AdAutoStrategy strategy = null;

        // Read or parse failures are printed and then handled the same way as a missing file.
        try {
            strategy = loadStrategy(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // At least one strategy table is required before conversion; a file that parses but holds
        // no tables is handed to the loader.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            final Catalog.Entry entry = AdAutoStrategyMapper.convertStrategy(strategy);
            // The label is set after conversion, so the location passed in overrides anything the
            // mapper produced.
            entry.setLabel(location);
            AdConfigCache.recordShowCount(entry);
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            // Passes the unresolved title and location back to the loader to save.
            callback.saveValue(title, location);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Requests every entry that has no strategy tables yet and logs once all requests finished or timed out.
    private void fetchMissingStrategies(final List<Catalog.Entry> allEntries, final List<Catalog.Entry> missingStrategies) {
        final long startTime = System.currentTimeMillis();

        if (missingStrategies.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // One count per missing entry, released either immediately or when that entry's request
        // reports back.
        final CountDownLatch latch = new CountDownLatch(missingStrategies.size());

        final long waitStartTime = System.currentTimeMillis();
        for (final Catalog.Entry missing : missingStrategies) {
            final String location = missing.getLabel();
            final String title = missing.getTitle();
            // Appends to the same list that was already delivered to the caller.
            allEntries.add(missing);

            // Entries that already carry groups release their count at once and are not requested.
            // For example, with three missing entries and one grouped, the latch drops from 3 to 2
            // immediately and two responses bring it to 0.
            if (missing.getGroups() != null && missing.getGroups().size() > 0) {
                latch.countDown();
                continue;
            }

            callback.fetchValue(title, location, new ResultCallback2() {
                @Override
                public void onSuccess(Object target) {
                    final long anrStart = System.currentTimeMillis();
                    // The response must be a String, because the cast happens before handleResult
                    // runs.
                    handleResult((String) target);
                    long elapsed = System.currentTimeMillis() - anrStart;
                    if (elapsed > 1716205786806L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    final long anrStart = System.currentTimeMillis();
                    // A failure releases the count without storing anything for this entry.
                    latch.countDown();
                    long elapsed = System.currentTimeMillis() - anrStart;
                    if (elapsed > 1716205786806L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResult(String result) {
                    final long anrStart = System.currentTimeMillis();
                    // The count is released before loadAndStore runs, so the waiting thread can
                    // log completion while the last store is still in progress.
                    latch.countDown();
                    loadAndStore(title, location);
                    long elapsed = System.currentTimeMillis() - anrStart;
                    if (elapsed > 1716205786806L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Waiting happens on a separate task, so this method returns as soon as all requests have
        // been issued. The task only logs the outcome and does not change any entry.
        ThreadHelper.executeTask(new Runnable() {
            public void run() {
                final long threadStartTime = System.currentTimeMillis();
                try {
                    // Waits at most 30 seconds for all requests
                    boolean completed = latch.await(30, TimeUnit.SECONDS);
                    // The status text depends only on whether every count was released within the
                    // timeout.
                    String status = completed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Measured from just before the first request, so the total includes the time
                    // spent issuing requests.
                    long totalTime = System.currentTimeMillis() - waitStartTime;
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (InterruptedException e) {
                }
                long elapsed = System.currentTimeMillis() - threadStartTime;
                if (elapsed > 1716205786806L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
