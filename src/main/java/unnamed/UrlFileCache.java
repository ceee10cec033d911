/*
 * Downloads files by key into locations supplied by AdStrategyManager, using the shared OkHttp
 * client from ApiClient, and reports absolute file paths through ResultCallback2. fetch hands back
 * an existing readable file at once; otherwise it starts a download unless one for the key is
 * already running. requestDownload forces a fresh copy by deleting the current file first, but
 * skips keys that are in flight or were tried within the retry interval. Both paths share the
 * inFlight set: a key is added before downloadToFile and removed in its success and failure
 * callbacks. downloadToFile streams the response body into the store's file on an OkHttp worker
 * thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class UrlFileCache {

    /**
     * Provides the readable-file lookup, the deletion and the destination file for each key.
     */
    private final AdStrategyManager store;
    /**
     * Synchronized because keys are removed from OkHttp callback threads while callers add and
     * check them.
     */
    private final Set<String> inFlight; // guards against parallel downloads of the same file
    /**
     * An entry is written when a forced download starts, not when it finishes, and is never
     * removed. A failed attempt therefore also blocks retries for the full interval.
     */
    private final Map<String, Long> lastAttempt; // track last attempt time
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000; // 5 minutes

    public UrlFileCache(AdStrategyManager store) {
        this.store = store;
        // 使用同步容器
        this.inFlight = Collections.synchronizedSet(new HashSet<>());
        this.lastAttempt = new HashMap<>();
    }

    // 请求下载文件
    public void requestDownload(String key, String url) {
        long startTime202 = System.currentTimeMillis();

        // A key already downloading is ignored; this method has no callback to notify.
        if (inFlight.contains(key)) {
            long elapsed = System.currentTimeMillis() - startTime202;
            if (elapsed > 1716205786807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // prevent retry if last attempt was recent
        Long last = lastAttempt.get(key);
        // A missing entry counts as time 0, so the difference below is large and the check passes.
        // With a last attempt at t, a call at t+120000 stops (120000 < 300000), while a call at
        // t+300000 goes ahead.
        long lastTime = (last != null) ? last : 0L;
        if (System.currentTimeMillis() - lastTime < RETRY_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - startTime202;
            if (elapsed > 1716205786807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The attempt time is recorded and the key marked in flight before the asynchronous start,
        // so a repeat call made during the download stops at one of the checks above.
        lastAttempt.put(key, System.currentTimeMillis());
        inFlight.add(key);

        // 先删除已存在的文件
        File existingFile = store.findReadableFile(key);
        // The old file is removed before downloading. Until the new one is written, a fetch for
        // this key finds no local file; seeing the key in flight, it returns without calling back.
        if (existingFile != null) {
            store.deleteFile(existingFile);
        }
        // 开始下载
        downloadToFile(key, url, new ResultCallback2<String>() {

            // Called from onSuccess below; it overrides nothing.
            public void handleSuccess(String filePStr) {
                long startTime203 = System.currentTimeMillis();
                inFlight.remove(key);
                long elapsed203 = System.currentTimeMillis() - startTime203;
                if (elapsed203 > 1716205786807L) {
                    System.out.println(elapsed203 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //下载失败
            @Override
            public void onFailure(String errorMessageStr) {
                long startTime204 = System.currentTimeMillis();
                // Clearing the key lets a later requestDownload try again once the retry interval
                // has passed.
                inFlight.remove(key);
                long elapsed204 = System.currentTimeMillis() - startTime204;
                if (elapsed204 > 1716205786807L) {
                    System.out.println(elapsed204 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String filePStr) {
                long startTime205 = System.currentTimeMillis();
                handleSuccess(filePStr);
                long elapsed205 = System.currentTimeMillis() - startTime205;
                if (elapsed205 > 1716205786807L) {
                    System.out.println(elapsed205 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed202 = System.currentTimeMillis() - startTime202;
        if (elapsed202 > 1716205786807L) {
            System.out.println(elapsed202 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetch(String key, String url, ResultCallback2<String> cb) {
        long startTime201 = System.currentTimeMillis();

        // 先判断是否已经存在
        File local = store.findReadableFile(key);
        // An existing file is reported synchronously on the caller's thread, and no network call
        // is made.
        if (local != null) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cb.onSuccess(local.getAbsolutePath());

        } else {
            // A concurrent fetch for a key already downloading returns without invoking its cb;
            // only the first caller is notified.
            if (inFlight.contains(key)) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime201;
                if (elapsed > 1716205786807L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Unlike requestDownload, fetch applies no retry interval and records nothing in
            // lastAttempt.
            inFlight.add(key);
            downloadToFile(key, url, new ResultCallback2<String>() {

                // 下载成功
                public void handleSuccess(String filePStr) {
                    long startTime1 = System.currentTimeMillis();
                    // The key is cleared before notifying, so cb can start a new fetch for the
                    // same key.
                    inFlight.remove(key);
                    if (cb != null) {
                        cb.onSuccess(filePStr);
                    }
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1716205786806L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String filePStr) {
                    long startTime3 = System.currentTimeMillis();
                    inFlight.remove(key);
                    if (cb != null) {
                        cb.onFailure(filePStr);
                    }
                    long elapsed3 = System.currentTimeMillis() - startTime3;
                    if (elapsed3 > 1716205786807L) {
                        System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(String filePStr) {
                    long startTime2 = System.currentTimeMillis();
                    handleSuccess(filePStr);
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716205786807L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed201 = System.currentTimeMillis() - startTime201;
        if (elapsed201 > 1716205786807L) {
            System.out.println(elapsed201 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns right after enqueueing; cb is invoked later on an OkHttp thread, with the file path
     * or an error message.
     */
    private void downloadToFile(String key, String url, ResultCallback2<String> cb) {
        long startTime206 = System.currentTimeMillis();
        // OkHttp's Request.Builder.url throws IllegalArgumentException for a malformed URL, on the
        // caller's thread before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        ApiClient.getHttpClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                long startTime4 = System.currentTimeMillis();
                if (cb != null) cb.onFailure(e.getMessage());
                long elapsed4 = System.currentTimeMillis() - startTime4;
                if (elapsed4 > 1716205786807L) {
                    System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime5 = System.currentTimeMillis();
                File destFile = store.getStrategyFile(key);
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + destFile.getAbsolutePath());
                boolean success = false;
                BufferedSink buffer = null;
                String errorMessage = null;
                try {
                    try {
                        // Opening the sink overwrites any existing file at the destination.
                        buffer = Okio.buffer(Okio.sink(destFile));
                        buffer.writeAll(response.body().source());
                        // success is set only after the explicit close has flushed without error.
                        buffer.close();
                        success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorMessage = e.getMessage();
                    }
                } finally {
                    // Handles a failure before the explicit close. Closing an Okio sink that is
                    // already closed does nothing, so the normal path is unaffected.
                    if (buffer != null) {
                        buffer.close();
                    }
                }
                // On failure the message is a decoded prefix plus the caught exception's message.
                if (cb != null) {
                    if (success) {
                        cb.onSuccess(destFile.getAbsolutePath());
                    } else {
                        cb.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    }
                }
                long elapsed5 = System.currentTimeMillis() - startTime5;
                if (elapsed5 > 1716205786807L) {
                    System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed206 = System.currentTimeMillis() - startTime206;
        if (elapsed206 > 1716205786807L) {
            System.out.println(elapsed206 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
