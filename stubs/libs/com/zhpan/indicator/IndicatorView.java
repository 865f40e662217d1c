// Stand-in for zhpan's IndicatorView (not served by Maven Central): only what this app needs.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per banner page, the current one in the checked colour. BannerViewPager drives it. */
public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPageSize;
    private int mCurrentPosition;
    private int mNormalColor;
    private int mCheckedColor;
    private int mSliderWidth;
    private int mSliderGap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlider(int normalColor, int checkedColor, int sliderWidth, int sliderGap) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        mSliderWidth = sliderWidth;
        mSliderGap = sliderGap;
        requestLayout();
        invalidate();
    }

    public void setPages(int pageSize, int currentPosition) {
        mPageSize = pageSize;
        mCurrentPosition = currentPosition;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mPageSize * mSliderWidth + Math.max(mPageSize - 1, 0) * mSliderGap + getPaddingLeft() + getPaddingRight();
        int height = mSliderWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Each dot is a plain circle, and the checked colour jumps straight to the new page. zhpan's
     * IndicatorView also draws dash and round-rect sliders and animates the change in its slide
     * modes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mSliderWidth / 2f;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < mPageSize; i++) {
            mPaint.setColor(i == mCurrentPosition ? mCheckedColor : mNormalColor);
            canvas.drawCircle(getPaddingLeft() + i * (mSliderWidth + mSliderGap) + radius, cy, radius, mPaint);
        }
    }
}
