/*
 * Shows a dialog whose ListView lists each item's showTitle() text. Tapping a row hands the item
 * at that position to the registered listener, if any, and then always dismisses the dialog. The
 * listener can be set after construction, because the click handler reads it only when a row is
 * tapped.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开项的选择对话框
 */
public class ExpandItemDialog extends Dialog {

    /**
     * May stay null; a tap then only dismisses the dialog.
     */
    private OnItemClickListener listener;

    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
        setTitle(title);
        ListView listView = new ListView(context);
        List<String> titles = new ArrayList<>();
        // Titles are added in the order of items, so a row's position indexes the matching item in
        // items.
        for (ExpandItem item : items) {
            titles.add(item.showTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(items.get(position));
            }
            dismiss();
        });
        setContentView(listView);
    }

    public void setListener(OnItemClickListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716205788198L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ExpandItem item);
    }

}
