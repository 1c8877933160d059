// Stand-in for SwipeRevealLayout: holds a hidden view (first child) under a main view (last child);
// a horizontal swipe on the main view from the drag edge slides it aside to reveal the hidden view,
// and it settles open or closed when let go. The drag edge (left or right) is set by setDragEdge.
package com.chauthai.swipereveallayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    private int mDragEdge = DRAG_EDGE_LEFT;
    private boolean mOpen;
    private boolean mLocked;
    private boolean mDragging;
    private float mDownX, mDownY, mStartOffset;
    private ValueAnimator mAnimator;
    private StateListener mStateListener;
    private final int mTouchSlop;

    interface StateListener {
        void onStateChanged(boolean open);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only the left and right edges exist in this stub, and any value other than DRAG_EDGE_LEFT
     * behaves as the right edge. The library also has top and bottom edges, which slide the main
     * view vertically.
     */
    public void setDragEdge(int dragEdge) {
        if (mDragEdge == dragEdge) return;
        mDragEdge = dragEdge;
        requestLayout();
    }

    void setStateListener(StateListener listener) {
        mStateListener = listener;
    }

    void setLockDrag(boolean locked) {
        mLocked = locked;
    }

    void open(boolean animate) {
        mOpen = true;
        settle(animate);
    }

    void close(boolean animate) {
        mOpen = false;
        settle(animate);
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View hiddenView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** The main view's offset when fully open: the hidden view's width, towards the far edge. */
    private float openOffset() {
        View hidden = hiddenView();
        int width = hidden == null ? 0 : hidden.getWidth();
        return mDragEdge == DRAG_EDGE_LEFT ? width : -width;
    }

    private void settle(boolean animate) {
        View main = mainView();
        if (main == null) return;
        if (mAnimator != null) mAnimator.cancel();
        float target = mOpen ? openOffset() : 0;
        if (!animate || !isLaidOut()) {
            main.setTranslationX(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(main.getTranslationX(), target).setDuration(200);
        mAnimator.addUpdateListener(a -> main.setTranslationX((Float) a.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        int width = 0, height = 0;
        if (main != null) {
            measureChild(main, widthMeasureSpec, heightMeasureSpec);
            width = main.getMeasuredWidth();
            height = main.getMeasuredHeight();
        }
        View hidden = hiddenView();
        if (hidden != null) {
            int hiddenHeight = hidden.getLayoutParams().height == LayoutParams.MATCH_PARENT && main != null
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
            measureChild(hidden, widthMeasureSpec, hiddenHeight);
            height = Math.max(height, hidden.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), right = r - l - getPaddingRight();
        View main = mainView();
        if (main != null) main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        View hidden = hiddenView();
        if (hidden != null) {
            int w = hidden.getMeasuredWidth();
            int x = mDragEdge == DRAG_EDGE_LEFT ? left : right - w;
            hidden.layout(x, top, x + w, top + hidden.getMeasuredHeight());
        }
        if (!mDragging && (mAnimator == null || !mAnimator.isRunning()) && main != null) {
            main.setTranslationX(mOpen ? openOffset() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLocked || hiddenView() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mainView().getTranslationX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag() {
        mDragging = true;
        if (mAnimator != null) mAnimator.cancel();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLocked || hiddenView() == null) return false;
        View main = mainView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (Math.abs(ev.getX() - mDownX) <= mTouchSlop) return true;
                    startDrag();
                }
                float full = openOffset();
                float offset = mStartOffset + ev.getX() - mDownX;
                main.setTranslationX(full > 0 ? Math.max(0, Math.min(full, offset)) : Math.min(0, Math.max(full, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return true;
                mDragging = false;
                // Whether the row opens on release depends here only on whether the main view is
                // past the halfway mark. The library also opens or closes on a fast enough fling.
                boolean open = Math.abs(main.getTranslationX()) > Math.abs(openOffset()) / 2;
                if (open != mOpen && mStateListener != null) mStateListener.onStateChanged(open);
                mOpen = open;
                settle(true);
                return true;
            default:
                return true;
        }
    }
}
