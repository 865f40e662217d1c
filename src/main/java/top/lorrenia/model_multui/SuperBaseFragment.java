/*
 * Base fragment. onAttach keeps the host as an Activity, and onCreateView inflates the subclass's
 * initLayout() without attaching it to the container. It then wires an optional pull-to-refresh
 * layout and calls initRootData with the root. Subclasses override refreshStart to reload and call
 * autoRefreshFinish when they are done; both refresh hooks do nothing when the layout has no
 * smartRefreshLayout.
 */
package top.lorrenia.model_multui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Inflates initLayout() and hands the root to initRootData; a SmartRefreshLayout with id
 * smartRefreshLayout in it calls refreshStart() on a pull.
 */
public abstract class SuperBaseFragment extends Fragment {

    protected Activity mActivity;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(initLayout(), container, false);
        // findViewById returns null when the layout lacks this id, and the null checks here and in
        // autoRefreshFinish rely on that.
        mRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(layout -> refreshStart());
        }
        // Runs after the refresh listener is set, so a subclass can start a refresh from here.
        initRootData(root);
        return root;
    }

    public abstract int initLayout();

    public void initRootData(View root) {
    }

    public void refreshStart() {
    }

    protected void autoRefreshFinish() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }
}
