// Stand-in for BannerViewPager (not served by Maven Central): only what this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

/**
 * A horizontal pager (RecyclerView snapping page by page) that shows one page per item through a
 * BaseBannerAdapter, reports page clicks and keeps an attached IndicatorView on the current page.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private IndicatorView mIndicatorView;
    private int mSliderGap = 16;
    private int mSliderWidth = 16;
    private int mNormalColor = Color.LTGRAY;
    private int mCheckedColor = Color.DKGRAY;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicator();
                }
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View page) {
                page.setOnClickListener(v -> {
                    int position = mRecyclerView.getChildAdapterPosition(v);
                    if (mOnPageClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnPageClickListener.onPageClick(v, position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View page) {
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mSliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        mIndicatorView = indicatorView;
        updateIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        mSliderWidth = width;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    // This stand-in draws no indicator of its own (only an attached IndicatorView), so there is
    // nothing to show or hide here.
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    // The mode only changes how the original's slider moves between dots; the dots here jump.
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    /**
     * The library's banner turns pages by itself and loops around by default. This stub does
     * neither: create() only hands the adapter to the RecyclerView, so pages move only when swiped
     * and the pager stops at the first and last page.
     */
    public void create() {
        mRecyclerView.setAdapter(mAdapter);
        updateIndicator();
    }

    public void refreshData(List<T> data) {
        mAdapter.setData(data);
        mRecyclerView.scrollToPosition(0);
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorView == null) {
            return;
        }
        int current = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (current == RecyclerView.NO_POSITION) {
            current = Math.max(mLayoutManager.findFirstVisibleItemPosition(), 0);
        }
        mIndicatorView.setSlider(mNormalColor, mCheckedColor, mSliderWidth, mSliderGap);
        mIndicatorView.setPages(mAdapter == null ? 0 : mAdapter.getItemCount(), current);
    }
}
