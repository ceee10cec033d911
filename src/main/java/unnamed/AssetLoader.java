/*
 * Opens files from the Android asset tree through one shared instance. It either joins a requested
 * path onto a base folder or, in preload mode, matches it against leaf asset paths gathered by a
 * breadth-first scan on a background thread. init must run first, because it supplies the Context
 * and creates the path set that the scan and open2 share. setBasePath and setPreload belong before
 * startPreload, and cancel stops a running scan and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AssetLoader instance = null;

    private Context context;

    private String basePath = "";

    /**
     * Null until init runs. A CopyOnWriteArraySet lets open2 iterate while the scan thread adds
     * entries; it ignores duplicates and iterates in insertion order.
     */
    private CopyOnWriteArraySet<String> loadedPaths;

    private boolean cancelled = false;

    private boolean preload = false;

    // Walks the asset tree breadth-first and records every leaf path.
    private AssetLoader collectAssetPaths(final String parentFolder) {
        // A path counts as a leaf when AssetManager.list returns nothing for it, so empty folders
        // are recorded too. For example, with basePath web, web/index.html is stored as
        // index.html, web/js is queued, and web/js/app.js is later stored as js/app.js. An
        // IOException ends the scan but keeps what was already added.
        try {
            LinkedList<String> folders = new LinkedList<>();
            for(String child : context.getAssets().list(parentFolder)) {
                String childPath = parentFolder + File.separator + child;
                String[] subFolders = context.getAssets().list(childPath);
                if(subFolders.length == 0) {
                    addPath(childPath);
                } else {
                    folders.add(childPath);
                }
            }
            // cancelled is checked only here, before each queued folder, so the first level listed
            // above always completes.
            while (!folders.isEmpty() && !cancelled) {
                String parent = folders.removeFirst();
                String[] children = context.getAssets().list(parent);

                if (children.length == 0) {
                    addPath(parent);
                    continue;
                }

                for (final String child : children) {
                    final String[] subFolders = context.getAssets().list(parent + File.separator + child);
                    if(subFolders.length == 0) {
                        addPath(parent + File.separator + child);
                    } else {
                        folders.add(parent + File.separator + child);
                    }
                }
            }

        } catch (IOException e) {
        }
        return this;
    }

    public static AssetLoader scanAssets(AssetLoader loader, String scanPath) {
        return loader.collectAssetPaths(scanPath);
    }


    public static AssetLoader getInstance() {
        AssetLoader assetLoader = instance;
        if (assetLoader == null) {
            synchronized (AssetLoader.class) {
                assetLoader = instance;
                if (assetLoader == null) {
                    instance = assetLoader = new AssetLoader();
                }
            }
        }
        return assetLoader;
    }

    // Stores the path relative to the base path when it lies inside it.
    private void addPath(String assetPath) {
        // Cuts at the first occurrence of basePath plus separator anywhere in the path, not only
        // at its start; with an empty basePath the path is kept whole.
        String p = basePath + File.separator;
        if(!TextUtils.isEmpty(this.basePath)) {
            int f = assetPath.indexOf(p);
            if(f >= 0) {
                assetPath = assetPath.substring(f + p.length());
            }
        }

        loadedPaths.add(assetPath);
    }

    /**
     * Returns the URL's path, dropping its first character when the path starts with the decoded
     * prefix and is longer than one character. A malformed URL yields the empty string, which
     * open2 treats as not found.
     */
    private String normalizePath(String p) {
        String resultPath = "";
        try {
            URL url = new URL(p);
            String fullPath = url.getPath();

            if(fullPath.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                if(fullPath.length() == 1)
                    return fullPath;

                resultPath = fullPath.substring(1);
            } else {
                resultPath = fullPath;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return resultPath;
    }

    public static String getBasePath(AssetLoader ins) {
        return ins.basePath;
    }


    public AssetLoader startPreload() {
        if(!preload) {
            return this;
        }

        // The scan starts only while the set is empty, and this method returns at once. Calls to
        // open2 made before the scan finishes may therefore return null.
        if(loadedPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetLoader.scanAssets(AssetLoader.this, AssetLoader.getBasePath(AssetLoader.this));
                }
            }).start();
        }

        return this;
    }

    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public AssetLoader setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * cancelled stays true until init runs again, so a later scan lists only the first level.
     */
    public void cancel() {
        this.cancelled = true;
        if(this.loadedPaths != null && this.loadedPaths.size() > 0) {
            this.loadedPaths.clear();
        }
    }

    public AssetLoader setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public AssetLoader init(Context context) {
        this.context = context;
        loadedPaths = new CopyOnWriteArraySet<>();
        cancelled = false;

        return this;
    }

    /**
     * Without preload, the path is opened directly under basePath. With preload, the first
     * recorded path in insertion order that p ends with as plain text is opened. For example, p
     * static/js/app.js matches js/app.js and opens web/js/app.js when basePath is web. The caller
     * must close the returned stream.
     */
    public InputStream open2(String path) {
        String p = normalizePath(path);
        if(TextUtils.isEmpty(p)) return null;
        if(!preload) {
            if(TextUtils.isEmpty(this.basePath)) {
                return this.openAsset(p);
            } else {
                return this.openAsset(this.basePath + File.separator + p);
            }
        } else {
            if(null == loadedPaths) return null;
            for(String t : loadedPaths) {
                if(p.endsWith(t)) {
                    if(TextUtils.isEmpty(this.basePath)) {
                        return this.openAsset(t);
                    } else {
                        return this.openAsset(this.basePath + File.separator + t);
                    }
                }
            }

            return null;
        }
    }
}
