/*
 * Holds a process-wide list of DebugModel pages and shows them as a debug menu. getInstance
 * creates the single instance lazily, and the edit methods change the shared list. syncModels
 * opens a dialog of page titles over the top activity. Picking a page either runs its action or
 * opens a second dialog of its items, and an item click can reopen that item dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    /**
     * Declared volatile so that a thread seeing a non-null instance outside the lock also sees it
     * fully constructed.
     */
    private static volatile DebugModelManager instance;
    private List<DebugModel> models;

    /**
     * The context is neither stored nor used.
     */
    private DebugModelManager(Context context) {
        models = new ArrayList<>();
    }

    public static DebugModelManager getInstance(Context context) {
        long start = System.currentTimeMillis();


        // Double-checked creation: the unlocked check skips the lock once an instance exists, and
        // the locked check stops two threads from both constructing one.
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                try {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716205788197L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        DebugModelManager result = instance;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the live list, so changes made through it change what syncModels shows.
     */
    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();


        List<DebugModel> result = models;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public DebugModelManager addModel(DebugModel model) {
        long start = System.currentTimeMillis();
        // Null and any model already present by equals are ignored. Returning this lets adds be
        // chained.
        if (model != null && !models.contains(model)) {
            models.add(model);
        }



    long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    return this;
    }

    /**
     * Linear scan with no early exit: if ids repeat, the last match wins. Returns null when
     * nothing matches.
     */
    public DebugModel getModel(long id) {
        long start = System.currentTimeMillis();



        DebugModel result = null;
        for (DebugModel model : models) {
            if (model.getId() == id) {
                result = model;
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public DebugModelManager clearModels() {
        long start = System.currentTimeMillis();


        models.clear();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * Removes the first equal model. An absent model leaves the list unchanged.
     */
    public void removeModel(DebugModel model) {
        long start = System.currentTimeMillis();
        models.remove(model);



        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void syncModels() {
        long start = System.currentTimeMillis();
        Activity activity = ActivityUtils.getTopActivity();
        // Shows no dialog when there is no top activity or the list is empty.
        if (activity != null && !models.isEmpty()) {
            showModels(activity);
        }



        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /** The debug panel: the pages by title; a page runs its action or lists its items. */
    private void showModels(final Activity activity) {
        // The dialog works on a copy, so click indices still match the titles if the list changes
        // while it is open.
        final List<DebugModel> shown = new ArrayList<>(models);
        String[] titles = new String[shown.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = shown.get(i).getTitle();
        }
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> {
                    DebugModel model = shown.get(which);
                    // A page with an action runs it and never shows its items.
                    if (model.getAction() != null) {
                        model.getAction().run();
                    } else {
                        showItems(activity, model);
                    }
                })
                .show();
    }

    private void showItems(final Activity activity, final DebugModel model) {
        final List<DebugModelItem> items = model.getItems();
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).getLabel();
        }
        // Each item click receives a callback that rebuilds and reopens this dialog, so the labels
        // are read again from the model's current items.
        new AlertDialog.Builder(activity)
                .setTitle(model.getTitle())
                .setItems(labels, (dialog, which) ->
                        items.get(which).onItemClick(activity, () -> showItems(activity, model)))
                .show();
    }
}
