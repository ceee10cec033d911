/*
 * Builds the ad position strategy config from a preset protobuf file named by the app key plus
 * presetFileName. readFileBytes looks for the file in the app assets and, only in debug mode,
 * falls back to the external cache directory. parseStrategies turns the bytes into a list of
 * AdPosition entries, and loadStrategy wraps that list in an AdPositionConfig2 and reports one of
 * three statuses through reportStatus. In debug mode a background task then passes the list to the
 * nested StrategyCache, which writes it as JSON to a cache file, or deletes that file when the
 * list is null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告策略缓存管理
 */
public class CacheLoader {

    /**
     * A compile-time constant that is true, so every log call it guards runs whenever its branch
     * is reached.
     */
    private static final boolean debugEnabled = true;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only a suffix: loadStrategy puts the app key in front of it to form the asset name it reads.
     */
    public static final String presetFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告缓存
     */
    public static final class StrategyCache {

        private static final String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Computed once, when StrategyCache is first initialised, so AppBootstrap.getAppKey must
         * already return the final key by then. Writing and deleting both use this same name, so
         * they always target one file per app key.
         */
        public static final String cacheFileName = AppBootstrap.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Only builds a File handle from the directory and name; it neither creates nor checks the
         * file.
         */
        private static File resolveFile(File cacheDir, String fileName) {
            long startTime = System.currentTimeMillis();

            File cacheFile = new File(cacheDir, fileName);

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716205786816L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cacheFile;
        }

        /**
         * 清空本地缓存
         */
        public static void clearCache() {
            long startTime = System.currentTimeMillis();
            // 清除缓存文件
            deleteCacheFile();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716205786816L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 本地缓存策略数据
         *
         * @param data 缓存数据
         */
        private static void writeCache(List<AdPositionConfig2.AdPosition> data, ResultCallback3<File> callback) {
            long startTime = System.currentTimeMillis();

            // 缓存目录
            File cacheDir = getCacheDir();

            // The directory is created first so that the write below has a parent to write into;
            // the result of mkdirs is not checked.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // 源数据缓存文件
            File cacheFile = resolveFile(cacheDir, StrategyCache.cacheFileName);
            // Replaces any earlier cache with the fastjson form of the list. The boolean result of
            // the write is ignored, so the callback receives the file either way and has to check
            // existence itself.
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(data));
            callback.onResult(cacheFile);

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716205786816L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long startTime = System.currentTimeMillis();

            // Uses the application's app-specific external cache directory, the same one
            // readFileBytes falls back to.
            File cacheDir = AppBootstrap.getApplication().getExternalCacheDir();

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716205786816L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cacheDir;
        }

        /**
         * 清除缓存文件
         */
        private static void deleteCacheFile() {
            long startTime = System.currentTimeMillis();

            File cacheFile = resolveFile(getCacheDir(), StrategyCache.cacheFileName);

            // Deletes only a file that exists and is writable; in any other case this does
            // nothing, and a failed delete is not reported.
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716205786816L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 写入缓存数据
         *
         * @param data 待缓存数据
         * @param callback 写入后回调缓存文件
         */
        public static void writeCacheAsync(List data, ResultCallback3 callback) {
            long startTime = System.currentTimeMillis();

            // Runs writeCache on the calling thread, so the callback has run by the time this
            // returns. The raw List and ResultCallback3 arrive unchecked and are passed straight
            // on to writeCache.
            writeCache(data, callback);

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1716205786816L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 禁止实例化
         */
        private StrategyCache() {
        }

    }

    /**
     * 读取预置文件，调试模式下从外部缓存目录兜底
     *
     * @param cacheFileName 文件名称
     * @return 文件中的数据
     */
    private byte[] readFileBytes(String cacheFileName) {
        // Returns the whole file as bytes, or null when no source could be opened.
        long startTime = System.currentTimeMillis();

        InputStream inputStream = null;
        try {
            // A missing asset throws IOException, which is swallowed here and leaves inputStream
            // null; that null is what triggers the fallback below.
            inputStream = Utils.getApp().getAssets().open(cacheFileName);
        } catch (IOException e) {
        }

        // The external cache fallback applies only in debug mode; a release build reads assets
        // only.
        if (AppBootstrap.isDebugEnabled()) {
            if (null == inputStream) {
                try {
                    String filePath = AppBootstrap.getApplication().getExternalCacheDir() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFileName;
                    if (debugEnabled)
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                    inputStream = new FileInputStream(filePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] bytes = null;
        if (null != inputStream) {
            // Reads the entire stream into memory with ConvertUtils.
            bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716205786816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bytes;
    }

    /**
     * 解析预置策略数据
     *
     * @param data 策略数据
     * @return 解析之后的策略信息
     */
    private List<AdPositionConfig2.AdPosition> parseStrategies(byte[] data) {
        // Returns null both when the protobuf fails to parse, because the exception is only
        // printed, and when it parses with zero entries. Otherwise the list keeps the file's
        // order: a file with three entries gives three positions, each holding its mapped config,
        // its ad id list and its position type.
        long startTime = System.currentTimeMillis();

        List<AdPositionConfig2.AdPosition> positions;
        AdPresetStrategyProto.PresetStrategyData strategyData = null;
        try {
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(data); //解析 protobuf 数据
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != strategyData && strategyData.getDataCount() != 0) {
            positions = new ArrayList<>();

            for (int i = 0; i < strategyData.getDataCount(); i++) {
                final AdPositionConfig2.AdPosition position = new AdPositionConfig2.AdPosition();
                AdPresetStrategyProto.PersetStrategy preset = strategyData.getData(i);
                position.config = ConfigMapper.toPositionConfigBean(preset.getAdConfig());
                position.adIds = preset.getAdPositionIdListList_2();
                // The task logs the same position object that the loop goes on filling after this
                // call.
                ThreadHelper.executeTask(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        if (debugEnabled)
                            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);

                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1716205786816L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                position.positionType = preset.getAdPositionType();
                PositionConfigBean config = position.config;
                // The type name is set only when ConfigMapper returned a config; a null config
                // leaves the position without one.
                if (null != config) {
                    config.setAdPositionTypeName(preset.getAdPositionTypeName());
                }
                positions.add(position);
            }
        } else {
            positions = null;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716205786816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positions;
    }

    /**
     * Writes a non-empty list to the cache file. A null or empty list clears the cache file
     * instead, so an old cache does not outlive a preset that yields no positions.
     */
    @WorkerThread
    private void writeStrategyCache(List<AdPositionConfig2.AdPosition> positions) {
        long startTime = System.currentTimeMillis();
        if (null != positions && positions.size() > 0) {
            StrategyCache.writeCacheAsync(positions, new ResultCallback3<File>() {
                @Override
                public void onResult(File cacheFile) {
                    long startTime = System.currentTimeMillis();

                    // Checks the file handed back by the write, because the write result itself
                    // was not checked.
                    if (!cacheFile.exists()) {
                        if (debugEnabled) Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        if (debugEnabled)
                            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFile.getAbsoluteFile());
                    }

                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1716205786816L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // 清除本地缓存
            StrategyCache.clearCache();
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716205786816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * strategyValid takes precedence over fileExist. A valid strategy gives an info log and no
     * toast. A file that exists but is not valid, and a missing file, each give a warn log with
     * their own status and toast text.
     */
    public static void reportStatus(boolean fileExist, boolean strategyValid) {
        long startTime = System.currentTimeMillis();

        String status;
        String showText = null;
        boolean showService = false;
        if (strategyValid) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            showService = true;
        } else if (fileExist) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            showText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            showText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + status;
        if (showService)
            Logger.info(logTag, msg);
        else
            Logger.warn(logTag, msg);
        // showText stays null in the valid case, so a toast is shown only for the two failure
        // cases, and only in debug mode.
        if (AppBootstrap.isDebugEnabled() && !TextUtils.isEmpty(showText)) {
            ToastUtils.showLong(showText);
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716205786816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取策略配置
     */
    @NonNull
    public AdPositionConfig2 loadStrategy(Context context) {
        long startTime = System.currentTimeMillis();

        final AdPositionConfig2 config = new AdPositionConfig2();
        // The name is the app key followed by presetFileName, the same prefixing rule
        // StrategyCache uses for its own file.
        byte[] cacheData = readFileBytes(AppBootstrap.getAppKey() + presetFileName);
        // A zero-length file counts as absent, so it is never parsed.
        boolean isCacheExist = null != cacheData && cacheData.length > 0;

        List<AdPositionConfig2.AdPosition> strategies = isCacheExist ? parseStrategies(cacheData)
                : null;
        config.positions = strategies;
        // enabled reflects only that the file had bytes, while forceShow reflects that parsing
        // produced a list. For example, bytes that fail to parse give enabled true, forceShow
        // false, null positions and reportStatus(true, false).
        config.enabled = isCacheExist;
        config.forceShow = null != config.positions;
        if (config.positions == null) {
            if (isCacheExist) {
                reportStatus(true, false);
            } else {
                reportStatus(false, false);
            }
        } else {
            reportStatus(true, true);
        }

        if (AppBootstrap.isDebugEnabled()) {
            // 额外写入缓存策略数据
            ThreadHelper.executeTask(new Runnable() {
                @Override
                public void run() {
                    persistStrategies(config);
                }
            });
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716205786816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * Passes the possibly null positions on unchanged; a null or empty list makes
     * writeStrategyCache clear the cache file.
     */
    private void persistStrategies(AdPositionConfig2 positionConfig2) {
        long startTime = System.currentTimeMillis();

        writeStrategyCache(positionConfig2.positions);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716205786816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
