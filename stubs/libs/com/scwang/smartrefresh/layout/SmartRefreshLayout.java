// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): only what this app needs.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds a header (hidden above the top) and one content child. Pulling the content down past the
 * header's height starts a refresh: the header stays shown and the listener is
 * called; finishRefresh() hides the header again.
 */
public class SmartRefreshLayout extends ViewGroup {

    public enum RefreshState {
        None, PullDownToRefresh, ReleaseToRefresh, Refreshing
    }

    private final int mTouchSlop;
    private OnRefreshListener mOnRefreshListener;
    private RefreshState mState = RefreshState.None;
    private int mOffset;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        mDragging = false;
        // The header snaps straight back with no animation or delay, unlike the library's animated
        // finishRefresh.
        moveTo(0, RefreshState.None);
        return this;
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    private void startRefresh() {
        moveTo(headerHeight(), RefreshState.Refreshing);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void moveTo(int offset, RefreshState state) {
        mOffset = offset;
        if (mState != state) {
            mState = state;
            View header = header();
            // Only a ClassicsHeader hears state changes, while the library notifies any refresh
            // header.
            if (header instanceof ClassicsHeader) {
                ((ClassicsHeader) header).onStateChanged(state);
            }
        }
        requestLayout();
    }

    /**
     * Only with two or more children is the first child the header. With one child there is none
     * and headerHeight() gives 0, so any downward drag handled here ends in a refresh, where the
     * library would supply a default header.
     */
    private View header() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int headerHeight() {
        View header = header();
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View header = header();
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = header();
        if (header != null) {
            header.layout(0, mOffset - header.getMeasuredHeight(), r - l, mOffset);
        }
        View content = content();
        if (content != null) {
            content.layout(0, mOffset, r - l, mOffset + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != RefreshState.Refreshing && ev.getY() - mDownY > mTouchSlop
                        && content != null && !content.canScrollVertically(-1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.Refreshing) {
                    return false;
                }
                // The header follows the finger at half speed.
                int offset = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                mDragging = offset > 0;
                moveTo(offset, offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else {
                        moveTo(0, RefreshState.None);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
