/*
 * List adapter over InfoItem entries with two row types. Entries that are StaticStringSupplier get
 * a ContentBaiduInfoItemXmView that shows the ad. All other entries get a
 * ContentBaiduInfoItemBaiduView. getItemViewType and getView test the same instanceof, so a
 * recycled view always belongs to the row type being drawn.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.InfoItem;
import unnamed.StaticStringSupplier;
import unnamed.TimedContentProxy;

/**
 * The Baidu news list: a news item view for each piece of content, an ad item view for each ad slot.
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<InfoItem> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemRemovedListener mListener;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach it; null simply empties it. notifyDataSetChanged is not called here, so the caller
     * must call it.
     */
    public void setData(List<InfoItem> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemRemovedListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public InfoItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the branch in getView. With two types, ListView only hands back a
        // convertView of the same type, yet getView still checks the view class before reusing it.
        return mData.get(position) instanceof StaticStringSupplier ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoItem item = mData.get(position);
        if (item instanceof StaticStringSupplier) {
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView
                    : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind, because a recycled view may still hold the listener from an
            // earlier bind.
            view.setListener(mListener);
            view.showAd((StaticStringSupplier) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView
                : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Only TimedContentProxy items get data bound; any other non-ad item gets the view back as
        // it was.
        if (item instanceof TimedContentProxy) {
            view.bindData((TimedContentProxy) item);
        }
        return view;
    }
}
