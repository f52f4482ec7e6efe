/*
 * Shows a falling rain of decorative images. A Handler loop adds one ImageView at a time, and each
 * view falls from above the top edge to the bottom along a path from BezierEvaluator, over 8
 * seconds. When a fall ends, its view is taken out of the layout and pooled for reuse, and its
 * animator and listeners are dropped from the tracking lists. startRain resets and begins the
 * loop, stop halts new packets only, and release also cancels every running fall and empties all
 * lists.
 */
package com.caltenor.yuegan.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltenor.base.utils.ScreenUtils;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class RedPacketsLayout extends RelativeLayout {

    /**
     * Views whose fall has ended; addPacket takes from here first, so a reused view keeps the
     * image and rotation it got when it was built.
     */
    private LinkedBlockingQueue<View> recycledViews = new LinkedBlockingQueue<>();
    private LayoutParams packetLayoutParams;
    private Random random = new Random();
    /**
     * Each message 1 adds one packet and, unless stopped, schedules the next after 450 ms, about
     * two packets per second.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                addPacket();
                if (!stopped) {
                    handler.sendEmptyMessageDelayed(1, 450);
                }
            }
        }
    };
    /**
     * Read only after a packet has been added, so a message already being handled still adds its
     * packet; stop also removes pending messages.
     */
    private boolean stopped;
    /**
     * These start as the screen size from init and are replaced by this view's measured size on
     * each measure pass; packet positions are drawn from them.
     */
    private int screenWidth, screenHeight;
    private Drawable[] packetDrawables;
    /**
     * Taken from the tenth image, so every packet gets the same box whichever image it shows.
     */
    private int itemWidth, itemHeight;

    /**
     * Kept so release can cut their view references; an end listener removes its own entries when
     * its fall finishes.
     */
    private List<PositionUpdateListener> positionListeners = new ArrayList<>();
    private List<RecycleOnEndListener> endListeners = new ArrayList<>();
    /**
     * Each animator and its listeners stay in these lists until the packet's fall ends or
     * release() is called.
     */
    private List<ValueAnimator> animators = new ArrayList<>();

    public RedPacketsLayout(Context context) {
        super(context);
        init();
    }

    public RedPacketsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPacketsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The start y is -itemHeight, so the packet begins fully above the top, and the end y is
     * screenHeight. Both x values lie in [0, screenWidth - itemWidth), for example 0 to 999 when
     * the width is 1080 and the item is 80, so the packet stays inside horizontally; nextInt
     * throws if the width does not exceed itemWidth.
     */
    private ValueAnimator createAnimator(View v) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(randomPoint(1), randomPoint(2)),
                new PointF(random.nextInt(screenWidth - itemWidth), -itemHeight), 
                new PointF(random.nextInt(screenWidth - itemWidth), screenHeight));

        // The view moves only through this listener, which writes the animated point to its x and
        // y on every frame.
        PositionUpdateListener positionUpdateListener = new PositionUpdateListener(v);
        positionListeners.add(positionUpdateListener);
        valueAnimator.addUpdateListener(positionUpdateListener);

        RecycleOnEndListener listener = new RecycleOnEndListener(v);
        endListeners.add(listener);
        valueAnimator.addListener(listener);
        valueAnimator.setTarget(v);
        valueAnimator.setDuration(8000L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        animators.add(valueAnimator);
        return valueAnimator;
    }

    /**
     * x falls in [0, screenWidth - 100) and y in [0, (screenHeight - 100) * factor / 2). With a
     * height of 1920, factor 1 keeps y below 910 and factor 2 below 1820, so the second point
     * tends to sit lower.
     */
    private PointF randomPoint(int factor) {
        PointF pointF = new PointF();
        pointF.x = random.nextInt(screenWidth - 100);
        pointF.y = random.nextInt((screenHeight - 100) * factor / 2);
        return pointF;
    }
    
    /**
     * Loads the ten images and fixes the shared layout params; the screen size holds only until
     * onMeasure replaces it.
     */
    private void init() {
        packetDrawables = new Drawable[10];
        packetDrawables[0] = getResources().getDrawable(R.drawable.pic_window_caidai_01);
        packetDrawables[1] = getResources().getDrawable(R.drawable.pic_window_caidai_02);
        packetDrawables[2] = getResources().getDrawable(R.drawable.pic_window_caidai_03);
        packetDrawables[3] = getResources().getDrawable(R.drawable.pic_window_caidai_04);
        packetDrawables[4] = getResources().getDrawable(R.drawable.pic_window_caidai_05);
        packetDrawables[5] = getResources().getDrawable(R.drawable.pic_window_caidai_06);
        packetDrawables[6] = getResources().getDrawable(R.drawable.pic_window_caidai_07);
        packetDrawables[7] = getResources().getDrawable(R.drawable.pic_window_caidai_08);
        packetDrawables[8] = getResources().getDrawable(R.drawable.pic_window_caidai_09);
        packetDrawables[9] = getResources().getDrawable(R.drawable.pic_window_caidai_10);

        itemHeight = packetDrawables[9].getIntrinsicHeight();
        itemWidth = packetDrawables[9].getIntrinsicWidth();
        packetLayoutParams = new LayoutParams(itemWidth, itemHeight);
        // Every packet shares this top-aligned origin, and its visible place comes from setX and
        // setY.
        packetLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        screenWidth = (int) ScreenUtils.getScreenWidth(getContext());
        screenHeight = (int) ScreenUtils.getScreenHeight(getContext());
    }

    /**
     * A new view gets a random image index from 0 to 9 and a rotation from 0 to 179 degrees.
     * Either way, the view is added before its animator starts.
     */
    private void addPacket(){
        ImageView packetView;
        if (recycledViews.isEmpty()) {
            packetView = new ImageView(getContext());
            packetView.setLayoutParams(packetLayoutParams);
            packetView.setImageDrawable(packetDrawables[random.nextInt(packetDrawables.length)]);
            packetView.setRotation(random.nextInt(180));
        } else {
            packetView = (ImageView) recycledViews.poll();
        }
        addView(packetView);
        ValueAnimator animator = createAnimator(packetView);
        animator.start();
    }

    /**
     * Empties the pool, so later packets are built fresh with new images and rotations.
     */
    private void clearRecycled() {
        for (View packetView : recycledViews) {
            packetView.clearAnimation();
            removeView(packetView);
        }
        recycledViews.clear();
    }

    /**
     * Clears stopped first, or the loop would end after one packet. The first message is sent with
     * no delay, so the rain starts at once.
     */
    public void startRain() {
        stopped = false;
        removeAllViews();
        clearRecycled();
        handler.sendEmptyMessage(1);
    }

    /**
     * Packets already falling finish their animation and are still pooled.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        stopped = true;
    }

    /**
     * Iterates over a copy because cancel ends the animation, and the end listener then removes it
     * from animators during the loop. Those ends also pool their views, which clearRecycled
     * afterwards discards.
     */
    public void release() {
        stop();
        for (ValueAnimator valueAnimator : new ArrayList<>(animators)) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
        }
        animators.clear();
        clearRecycled();
        for (PositionUpdateListener l : positionListeners) {
            l.clearView();
        }
        positionListeners.clear();
        for (RecycleOnEndListener l : endListeners) {
            l.clearView();
        }
        endListeners.clear();
    }

    /**
     * Sets stopped but leaves any pending message, so one more packet may be added before the loop
     * ends.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
    }

    /**
     * From here on, packets fall across this view's measured area instead of the full screen.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        screenWidth = getMeasuredWidth();
        screenHeight = getMeasuredHeight();
    }

    /**
     * release removes update listeners from every tracked animator before calling clearView, so no
     * frame reaches a listener whose view is cleared.
     */
    private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;
         
        public PositionUpdateListener(View view) {
            this.view = view;
        }

        public void clearView() {
            view = null;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            view.setX(point.x);
            view.setY(point.y);
        }
    }

    /**
     * Runs when a fall ends or is cancelled. It finds the matching position listener by comparing
     * views and removes only the first match.
     */
    private class RecycleOnEndListener extends AnimatorListenerAdapter {
        private View view;

        public RecycleOnEndListener(View view) {
            this.view = view;
        }

        public void clearView() {
            view = null;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(view);
            recycledViews.add(view);
            animators.remove(animation);
            endListeners.remove(this);
            for (Iterator<PositionUpdateListener> it = positionListeners.iterator(); it.hasNext(); ) {
                if (it.next().view == view) {
                    it.remove();
                    break;
                }
            }
        }
    }
}
