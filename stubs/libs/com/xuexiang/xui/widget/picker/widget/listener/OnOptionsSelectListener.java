// Stand-in for XUI's OnOptionsSelectListener (not served by Maven Central): only what this app calls.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
