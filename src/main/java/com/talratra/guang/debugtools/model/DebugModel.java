/*
 * Debug panel page built by the two static factories. The first gives a titled list filled by
 * chaining appendItem. The second gives a title with a Runnable action, which is null for the list
 * form. Each instance takes a process-wide id when it is created.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One page of the debug panel: a title and its items, or a title that runs an action when chosen.
 */
public class DebugModel {

    /**
     * Shared by all pages and starting at 1; AtomicLong keeps ids distinct even when pages are
     * built on several threads.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private final Context context;
    private final String title;
    private final Runnable action;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, Runnable action) {
        // Stores the application context, so a page does not hold on to an Activity; a null
        // context throws here.
        this.context = context.getApplicationContext();
        this.title = title;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    /** A page that runs {@code action} when chosen. */
    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    /**
     * Null items are skipped. Returns this so calls chain, e.g. newDebugModel(ctx,
     * title).appendItem(a).appendItem(b) gives a page with two items.
     */
    public DebugModel appendItem(DebugModelItem item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public long getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public Runnable getAction() {
        return action;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up in the page.
     */
    public List<DebugModelItem> getItems() {
        return items;
    }
}
