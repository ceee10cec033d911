/*
 * Draws coloured views behind the translucent status and navigation bars of an Activity. The
 * constructor reads translucency from the theme and the window flags, then builds a Config that
 * measures bar sizes from system resources. It then adds a status view at the top of the decor
 * view and a navigation view at its bottom or right. Both views stay hidden until
 * setStatusBarShown or setNavBarShown is called. Colour, drawable, resource and alpha setters act
 * only on a bar found translucent; calls for any other bar do nothing. A static block reads one
 * system property by reflection, and Config uses it to override whether a navigation bar exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintDelegate {
    /**
     * Same value that both bar views receive as their default background when they are created.
     */
    public static final int SCRIM_COLOR = -1728053248;
    /**
     * Set once by the static initializer, and null below API 19 or when the reflective call fails.
     */
    private static String systemProperty;
    private final Config config;
    /**
     * True only when the matching view was created; each setter checks its flag first because the
     * view field stays null otherwise.
     */
    private boolean navBarTranslucent;
    private boolean statusBarTranslucent;
    private View navBarView;
    private View statusBarView;
    /**
     * Records the last requested visibility even when the bar is not translucent and no view
     * changes.
     */
    private boolean navBarShown;
    private boolean statusBarShown;

    @TargetApi(19)
    public SystemBarTintDelegate(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup def = (ViewGroup) win.getDecorView();
        // Below API 19 both flags stay false, so no views are added and every setter becomes a
        // no-op.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});

            try {
                this.statusBarTranslucent = a.getBoolean(0, false);
                this.navBarTranslucent = a.getBoolean(1, false);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }

            // A translucency flag set on the window in code counts even when the theme attribute
            // is false.
            int flag = win.getAttributes().flags;
            if ((flag & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                this.statusBarTranslucent = true;
            }

            if ((flag & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                this.navBarTranslucent = true;
            }
        }
        // Config receives the flags before the navigation-bar check below, so its translucentNav
        // can remain true when navBarTranslucent is then cleared.
        this.config = new Config(activity, this.statusBarTranslucent, this.navBarTranslucent);
        // With no navigation bar, the translucent flag is dropped so no empty view is added and
        // the navigation setters do nothing.
        if (!this.config.hasNavBar()) {
            this.navBarTranslucent = false;
        }

        // navBarTranslucent must be final before this call, because addStatusBarView reads it to
        // decide the right margin.
        if (this.statusBarTranslucent) {
            this.addStatusBarView(activity, def);
        }

        if (this.navBarTranslucent) {
            this.addNavBarView(activity, def);
        }

    }

    private void addStatusBarView(Context context, ViewGroup def) {
        this.statusBarView = new View(context);
        // Width -1 equals MATCH_PARENT and the height is the status bar height; gravity 48 equals
        // Gravity.TOP.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, this.config.getStatusBarHeight());
        params.gravity = 48;
        // When the navigation bar sits on the right, meaning translucent and not a large screen,
        // this margin keeps the status view from running under it.
        if (this.navBarTranslucent && !this.config.isLargeScreen()) {
            params.rightMargin = this.config.getNavBarWidth();
        }

        this.statusBarView.setLayoutParams(params);
        this.statusBarView.setBackgroundColor(-1728053248);
        // Hidden until setStatusBarShown(true), so adding the view changes nothing on screen.
        this.statusBarView.setVisibility(View.GONE);
        def.addView(this.statusBarView);
    }

    public static String getSystemProperty() {
        return systemProperty;
    }

    private void addNavBarView(Context context, ViewGroup def) {
        this.navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // On a large screen, meaning portrait or a smallest width of at least 600 dp, the bar
        // spans the bottom. Otherwise it spans the right edge; for example, a landscape phone with
        // a 360 dp smallest width gets a right-hand view navBarWidth pixels wide.
        if (this.config.isLargeScreen()) {
            params = new FrameLayout.LayoutParams(-1, this.config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(this.config.getNavBarWidth(), -1);
            params.gravity = Gravity.RIGHT;
        }

        this.navBarView.setLayoutParams(params);
        this.navBarView.setBackgroundColor(-1728053248);
        this.navBarView.setVisibility(View.GONE);
        def.addView(this.navBarView);
    }

    public void setStatusBarResource(int resId) {
        if (this.statusBarTranslucent) {
            this.statusBarView.setBackgroundResource(resId);
        }

    }

    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // Alpha is applied only from API 11; on older versions the call is ignored.
        if (this.statusBarTranslucent && android.os.Build.VERSION.SDK_INT >= 11) {
            this.statusBarView.setAlpha(alpha);
        }

    }

    public void setBarDrawable(Drawable drawable) {
        // Each half keeps its own translucency check, so only translucent bars change.
        this.setStatusBarDrawable(drawable);
        this.setNavBarDrawable(drawable);
    }

    public void setStatusBarColor(int color) {
        if (this.statusBarTranslucent) {
            this.statusBarView.setBackgroundColor(color);
        }

    }

    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (this.navBarTranslucent && android.os.Build.VERSION.SDK_INT >= 11) {
            this.navBarView.setAlpha(alpha);
        }

    }

    public Config getConfig() {
        return this.config;
    }

    public void setNavBarColor(int color) {
        if (this.navBarTranslucent) {
            this.navBarView.setBackgroundColor(color);
        }

    }

    /**
     * The stored flag is updated before the check, so isStatusBarShown reports the request even
     * when there is no view.
     */
    public void setStatusBarShown(boolean shown) {
        this.statusBarShown = shown;
        if (this.statusBarTranslucent) {
            this.statusBarView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }

    }

    public boolean isStatusBarShown() {
        return this.statusBarShown;
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (this.statusBarTranslucent) {
            this.statusBarView.setBackgroundDrawable(drawable);
        }

    }

    public void setNavBarResource(int resId) {
        if (this.navBarTranslucent) {
            this.navBarView.setBackgroundResource(resId);
        }

    }

    public void setBarColor(int color) {
        this.setStatusBarColor(color);
        this.setNavBarColor(color);
    }

    public boolean isNavBarShown() {
        return this.navBarShown;
    }

    public void setNavBarShown(boolean shown) {
        this.navBarShown = shown;
        if (this.navBarTranslucent) {
            this.navBarView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }

    }

    public void setBarResource(int resId) {
        this.setStatusBarResource(resId);
        this.setNavBarResource(resId);
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (this.navBarTranslucent) {
            this.navBarView.setBackgroundDrawable(drawable);
        }

    }

    public void setBarAlpha(float alpha) {
        this.setStatusBarAlpha(alpha);
        this.setNavBarAlpha(alpha);
    }

    static {
        // Loads a class by name, obtains a declared static method that takes one String, and
        // invokes it with one key. Any failure leaves systemProperty null; a null value matches
        // neither override in Config.readHasNavBar.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method get = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class});
                get.setAccessible(true);
                systemProperty = (String) get.invoke(null, new Object[]{StringDecoder.decode(new byte[]{}, new byte[]{})});
            } catch (Throwable e) {
                systemProperty = null;
            }
        }

    }

    /**
     * Takes a snapshot of the bar dimensions in its constructor. The fields are final, so a
     * rotation is not reflected until a new Config is built.
     */
    public static class Config {
        private static final String statusBarHeightRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightLandRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String hasNavBarRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final boolean isPortrait;
        private final float smallestWidthDp;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean navBarPresent;
        private final boolean translucentStatus;
        private final boolean translucentNav;

        @SuppressLint("NewApi")
        private float readSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }

            float widthDp = (float) metrics.widthPixels / metrics.density;
            float heightDp = (float) metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(14)
        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            // Chooses the portrait or landscape resource by isPortrait, which the constructor sets
            // before calling this. Returns 0 below API 14 or when no navigation bar is reported.
            return android.os.Build.VERSION.SDK_INT >= 14 && this.readHasNavBar(context) ? this.readDimension(res, this.isPortrait ? navBarHeightRes : navBarHeightLandRes) : 0;
        }

        @TargetApi(14)
        private int readActionBarHeight(Context context) {
            int height = 0;
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                // Converts the theme's action bar size into pixels for the current display
                // metrics.
                height = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return height;
        }

        @TargetApi(14)
        private boolean readHasNavBar(Context context) {
            Resources res = context.getResources();
            // A return of 0 means the boolean resource is missing, in which case the result falls
            // back to the absence of a permanent menu key.
            int navShowId = res.getIdentifier(hasNavBarRes, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (navShowId != 0) {
                boolean hasNav = res.getBoolean(navShowId);
                // The system property can force the resource value off or on by equalling one of
                // two strings; a null property leaves the resource value unchanged.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarTintDelegate.getSystemProperty())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarTintDelegate.getSystemProperty())) {
                    hasNav = true;
                }

                return hasNav;
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int readDimension(Resources res, String name) {
            int id = res.getIdentifier(name, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 for an unknown name, so a missing resource yields 0 pixels
            // instead of an exception.
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        @TargetApi(14)
        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            return android.os.Build.VERSION.SDK_INT >= 14 && this.readHasNavBar(context) ? this.readDimension(res, navBarWidthRes) : 0;
        }

        public boolean hasNavBar() {
            return this.navBarPresent;
        }

        public int getTopInset(boolean withActionBar) {
            // Example: a 24 px translucent status bar plus a 56 px action bar with withActionBar
            // true gives 80; a non-translucent status bar contributes 0.
            return (this.translucentStatus ? this.statusBarHeight : 0) + (withActionBar ? this.actionBarHeight : 0);
        }

        public boolean isLargeScreen() {
            // Decides whether the navigation bar is treated as bottom (true) or right (false);
            // every portrait layout counts as large.
            return this.smallestWidthDp >= 600.0F || this.isPortrait;
        }

        public int getNavBarWidth() {
            return this.navBarWidth;
        }

        public int getNavBarHeight() {
            return this.navBarHeight;
        }

        public int getStatusBarHeight() {
            return this.statusBarHeight;
        }

        public int getRightInset() {
            // This and getBottomInset test isLargeScreen in opposite ways, so at most one of them
            // is nonzero.
            return this.translucentNav && !this.isLargeScreen() ? this.navBarWidth : 0;
        }

        public int getBottomInset() {
            return this.translucentNav && this.isLargeScreen() ? this.navBarHeight : 0;
        }

        public int getActionBarHeight() {
            return this.actionBarHeight;
        }

        private Config(Activity context, boolean translucentStatus, boolean traslucentNav) {
            Resources res = context.getResources();
            // Orientation 1 equals Configuration.ORIENTATION_PORTRAIT; this must be set before
            // readNavBarHeight runs below.
            this.isPortrait = res.getConfiguration().orientation == 1;
            this.smallestWidthDp = this.readSmallestWidthDp(context);
            this.statusBarHeight = this.readDimension(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.actionBarHeight = this.readActionBarHeight(context);
            this.navBarHeight = this.readNavBarHeight(context);
            this.navBarWidth = this.readNavBarWidth(context);
            // Derived from the height alone, so a navigation bar reported with zero height counts
            // as absent.
            this.navBarPresent = this.navBarHeight > 0;
            this.translucentStatus = translucentStatus;
            this.translucentNav = traslucentNav;
        }
    }
}
