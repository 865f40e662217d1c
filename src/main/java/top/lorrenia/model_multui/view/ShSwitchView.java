/*
 * Keeps a single boolean, flips it on each click and redraws from it. performClick changes the
 * state, schedules onDraw and then notifies the listener. The switch starts off, and only the
 * constructor taking an AttributeSet exists, so it is created from a layout.
 */
package top.lorrenia.model_multui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a click toggles it and tells the listener. The track is green when on and grey
 * when off, with a white thumb at the right or the left end.
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(View v, boolean isOn);
    }

    private boolean isOn;
    private OnSwitchStateChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener is called, so the listener receives the new value.
        isOn = !isOn;
        invalidate();
        if (mListener != null) {
            mListener.onSwitchStateChange(this, isOn);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // This is half the height, so the rounded ends are full semicircles and the thumb center
        // sits on the vertical middle.
        float r = h / 2f;
        mRect.set(0, 0, w, h);
        mPaint.setColor(isOn ? Color.parseColor("#4CD964") : Color.parseColor("#BBBBBB"));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // Example: h=60 and w=100 give r=30 and a thumb radius of 24, leaving a 6-pixel ring. The
        // thumb center x is 70 when on and 30 when off.
        canvas.drawCircle(isOn ? w - r : r, r, r - h / 10f, mPaint);
    }
}
