/*
 * A list row that shows one ad per placeholder item and keeps one controller per item in a map, so
 * that a recycled row shows an item it has seen before without creating a new controller. showAd
 * finds or creates the controller, hides the other children and refreshes the ad. release frees
 * every controller and ends the row's use; the fragment calls it from onDestroy.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaiduAdController;
import unnamed.InfoItem;
import unnamed.StaticStringSupplier;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Keyed by placeholder item, so each item gets at most one controller for this row.
     */
    private Map<InfoItem, BaiduAdController> adViews;
    private ContentBaiduInfoItemXmView.ItemRemovedListener listener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adViews = new HashMap<>();
    }

    public void showAd(StaticStringSupplier spsItem) {
        if (spsItem == null) {
            return;
        }
        BaiduAdController controller = adViews.get(spsItem);
        if (controller == null) {
            controller = new BaiduAdController(this, spsItem);
            // The listener is copied only when a controller is created, so calling setListener
            // later does not reach existing controllers.
            controller.setListener(listener);
            adViews.put(spsItem, controller);
        }
        final View root = controller.getAdView();
        // hide every child except the ad view of this item
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Children that are already invisible are skipped, and the ad view of this item is
            // left untouched.
            if (root != child && child != null && child.getVisibility() != INVISIBLE) {
                child.setVisibility(INVISIBLE);
            }
        }
        controller.refresh();
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemRemovedListener listener) {
        this.listener = listener;
    }

    public void release() {
        // The null check makes a repeated release do nothing.
        if (adViews != null) {
            for (InfoItem item : adViews.keySet()) {
                final BaiduAdController controller = adViews.get(item);
                if (controller != null) {
                    controller.release();
                }
            }
            adViews.clear();
            adViews = null;
        }
        listener = null;
    }

    /**
     * The fragment implements this to remove a placeholder from its list once the ad for it is
     * gone.
     */
    public interface ItemRemovedListener {
        void onAdRemoved(InfoItem item);
    }
}
