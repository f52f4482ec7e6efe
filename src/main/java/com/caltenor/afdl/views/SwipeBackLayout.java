/*
 * ViewDragHelper captures the first child only when an edge drag starts, clamps it to that edge's
 * axis and direction, and on release settles it back to its place or fully off screen. trackedEdge
 * lasts from the start of the drag to the release. closing is set on release and read by
 * computeScroll, which finishes the activity once a closing settle ends.
 */
package com.caltenor.afdl.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a screen's content; dragging it from a tracked edge (ViewDragHelper's EDGE_* flags, left
 * by default) past a third of the way closes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean gestureEnabled = true;
    /**
     * The edge of the current drag, or 0 between drags; clamping returns 0 on any axis the edge
     * does not move.
     */
    private int trackedEdge;
    private boolean closing;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enabled) {
        gestureEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a child there is nothing to capture, so touches pass through.
        return gestureEnabled && getChildCount() > 0 && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (closing && getContext() instanceof Activity) {
            // Reset before finishing so a later computeScroll cannot finish the activity again;
            // the zero transition skips an exit animation after the content has already slid away.
            closing = false;
            ((Activity) getContext()).finish();
            ((Activity) getContext()).overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Touches away from the tracked edge never capture the child.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            trackedEdge = edgeFlags;
            dragHelper.captureChildView(getChildAt(0), pointerId);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Example with width 1080 from the left edge: left -20 clamps to 0, and left 1200
            // clamps to 1080.
            if (trackedEdge == ViewDragHelper.EDGE_LEFT) return Math.min(Math.max(left, 0), getWidth());
            if (trackedEdge == ViewDragHelper.EDGE_RIGHT) return Math.max(Math.min(left, 0), -getWidth());
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (trackedEdge == ViewDragHelper.EDGE_TOP) return Math.min(Math.max(top, 0), getHeight());
            if (trackedEdge == ViewDragHelper.EDGE_BOTTOM) return Math.max(Math.min(top, 0), -getHeight());
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int left = child.getLeft(), top = child.getTop();
            // The threshold is an integer third: width 1080 gives 360, so releasing at left 400
            // closes and releasing at 300 springs back. signum then picks the side, e.g. left -500
            // settles at -1080.
            closing = Math.abs(left) > getWidth() / 3 || Math.abs(top) > getHeight() / 3;
            int toLeft = closing ? Integer.signum(left) * getWidth() : 0;
            int toTop = closing ? Integer.signum(top) * getHeight() : 0;
            trackedEdge = 0;
            dragHelper.settleCapturedViewAt(toLeft, toTop);
            invalidate();
        }
    }
}
