package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Two panels, one shown at a time: dragging up past the end of the first shows the second (the
 * details), dragging down at the top of the second shows the first again.
 */
public class DragScrollDetailsLayout extends LinearLayout {
    private final int mTouchSlop;
    private float mDownY;
    private int mCurrent;

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            int direction = mCurrent == 0 ? 1 : -1;
            if (dy * direction < -mTouchSlop && !getChildAt(mCurrent).canScrollVertically(direction)) {
                getChildAt(mCurrent).setVisibility(GONE);
                mCurrent = 1 - mCurrent;
                getChildAt(mCurrent).setVisibility(VISIBLE);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mCurrent == 1 || getChildAt(0).canScrollVertically(direction);
    }
}
