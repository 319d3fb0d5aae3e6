package org.vv.business;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * A dialog that lists strings under a title and hands the one the user taps to a callback.
 */
public class AlertList {
    private final Context context;
    private final List<String> items;
    private final String title;

    public interface OnSelectListener {
        void onSelect(String item);
    }

    public AlertList(Context context, List<String> items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
    }

    public void show(OnSelectListener listener) {
        // The array is a snapshot taken here, so the index the dialog hands back always picks the
        // item shown, even if the list changes meanwhile.
        String[] array = items.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(array, (dialog, which) -> listener.onSelect(array[which]))
                .show();
    }
}
