// Stand-in for XUI's OptionsPickerView (not served by Maven Central): only what this app calls.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items (their toString) in a list dialog, the preset one checked. A tap calls the
 * listener with that item's index as options1 (options2 and options3 are 0) and closes the dialog.
 * The list is read when show() is called, so items added to it later are shown too.
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private int mSelectOption;
    private List<T> mItems = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int selectOption) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mSelectOption = selectOption;
    }

    public void setPicker(List<T> items) {
        mItems = items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        int checked = mSelectOption < labels.length ? mSelectOption : -1;
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    mSelectOption = which;
                    dialog.dismiss();
                    mListener.onOptionsSelect(((AlertDialog) dialog).getListView(), which, 0, 0);
                })
                .show();
    }
}
