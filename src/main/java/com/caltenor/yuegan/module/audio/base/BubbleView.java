/*
 * Decorative layer that releases a stream of icon bubbles rising from its bottom edge. A handler
 * loop adds one bubble every 450 ms until stopped. Each bubble fades in over the first half of its
 * run while following a randomised curve, is hidden once it rises out of the lower third, and at
 * the end of its run is detached and queued for reuse. Running animators and their listeners are
 * tracked in lists so stopAll can cancel them and drop their view references. restart clears the
 * children and starts the loop; pause only stops spawning.
 */
package com.caltenor.yuegan.module.audio.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltenor.base.utils.ScreenUtils;
import com.caltenor.yuegan.ui.views.BezierEvaluator;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class BubbleView extends RelativeLayout{
    /**
     * Alpha and motion animators still running; each bubble's cleanup listener removes its own
     * pair.
     */
    private List<ValueAnimator> animators;

    private class BubbleAlphaListener implements ValueAnimator.AnimatorUpdateListener{
        private View view;

        public BubbleAlphaListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            view.setAlpha((Float) animation.getAnimatedValue());
        }
    }

    /**
     * Duration of the motion in ms; the fade-in takes half of it, so 6000 gives a 3000 ms fade.
     */
    private int animationTime=6000;

    /**
     * At the end of a motion run the bubble is detached and made visible again, since the position
     * listener may have hidden it. It is then queued so spawnBubble can reuse it instead of
     * creating a new ImageView.
     */
    private class RecycleOnEndListener extends AnimatorListenerAdapter{
        private View view;

        public RecycleOnEndListener(View view) {
            this.view = view;
        }

        /**
         * Called by stopAll so the discarded listener no longer references the bubble.
         */
        public void clearView(){
            this.view=null;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(view);
            view.setVisibility(VISIBLE);
            recycledViews.add(view);
        }
    }

    /**
     * Checked only after each spawn, so setting it lets an already queued message spawn once more
     * but stops the reposting.
     */
    private boolean stopped;
    /**
     * Message 1 spawns a bubble and, unless stopped, schedules the next one 450 ms later.
     */
    private Handler spawnHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                spawnBubble();
                if(!stopped){
                    spawnHandler.sendEmptyMessageDelayed(1, 450);
                }
            }
        }
    };
    private Random random=new Random();
    /**
     * Finished, detached bubbles waiting for reuse; spawnBubble takes from the head.
     */
    private LinkedBlockingQueue<View> recycledViews=new LinkedBlockingQueue<>();
    /**
     * Start as the screen size and are replaced by the view's measured size in onMeasure.
     */
    private int screenWidth;
    private int screenHeight;
    private int iconWidth;
    private int iconHeight;
    /**
     * One layout params instance shared by every bubble view.
     */
    private RelativeLayout.LayoutParams iconParams;
    private Drawable[] icons;
    private List<BubblePositionListener> positionListeners;
    private List<RecycleOnEndListener> endListeners;

    /**
     * A bubble is drawn only while y is at least two thirds of the height. With height 1200 it is
     * drawn from 1200 up to 800 and hidden above that. Once hidden it stays hidden for this run,
     * because only the end listener restores visibility.
     */
    private class BubblePositionListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public BubblePositionListener(View view) {
            this.view = view;
        }

        public void clearView(){
            this.view=null;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF)animation.getAnimatedValue();
            if(pointF.y < screenHeight*2/3){
                view.setVisibility(GONE);
            }else {
                view.setX(pointF.x);
                view.setY(pointF.y);
            }
        }
    }


    public BubbleView(Context context) {
        super(context);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Motion runs from a random x on the bottom edge to a random x at half height, shaped by two
     * random control points. Only the motion animator carries the end listeners, so recycling and
     * list cleanup follow its end. Width must exceed the icon width, because Random.nextInt
     * rejects a bound of zero or less.
     */
    private AnimatorSet buildBubbleAnimation(View view) {
        ValueAnimator bubbleAnimator= ValueAnimator.ofObject(
                new BezierEvaluator(randomPoint(1), randomPoint(2)),
                new PointF(random.nextInt(screenWidth - iconWidth), screenHeight),
                new PointF(random.nextInt(screenWidth - iconWidth), screenHeight/2));

        final BubblePositionListener bubblePositionListener=new BubblePositionListener(view);
        positionListeners.add(bubblePositionListener);
        bubbleAnimator.addUpdateListener(bubblePositionListener);
        final RecycleOnEndListener endListener = new RecycleOnEndListener(view);
        endListeners.add(endListener);
        bubbleAnimator.addListener(endListener);
        bubbleAnimator.setTarget(view);
        bubbleAnimator.setDuration(animationTime);
        bubbleAnimator.setInterpolator(new LinearInterpolator());

        final ValueAnimator alphaAnim=ValueAnimator.ofFloat(0, 1);
        alphaAnim.addUpdateListener(new BubbleAlphaListener(view));
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setDuration(animationTime/2);
        alphaAnim.setTarget(view);
        animators.add(alphaAnim);
        animators.add(bubbleAnimator);
        // Removes this bubble's animators and listeners from the tracking lists, so stopAll only
        // sees bubbles still running.
        bubbleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(alphaAnim);
                animators.remove(animation);
                positionListeners.remove(bubblePositionListener);
                endListeners.remove(endListener);
            }
        });
        AnimatorSet set = new AnimatorSet();
        List<Animator> animatorList=new ArrayList<>();
        animatorList.add(alphaAnim);
        animatorList.add(bubbleAnimator);
        set.playTogether(animatorList);
        return set;
    }

    /**
     * i scales the vertical range: with height 1000, i=1 picks y in 0-449 and i=2 picks y in
     * 0-899. x is below width minus 100. Width must exceed 100 and height must be at least 102, or
     * nextInt throws.
     */
    private PointF randomPoint(int i) {
        PointF point=new PointF();
        point.x=random.nextInt(screenWidth-100);
        point.y= random.nextInt((screenHeight-100)*i/2);
        return point;
    }

    /**
     * The single icon's intrinsic size sets the shared layout params, and the screen size serves
     * as bounds until the first measure.
     */
    private void init(){
        animators=new ArrayList<>();
        positionListeners=new ArrayList<>();
        endListeners=new ArrayList<>();
        icons = new Drawable[1];
        icons[0] = getResources().getDrawable(R.drawable.icon_lxjt_shouji_xingfuzhi);
        iconHeight=icons[0].getIntrinsicHeight();
        iconWidth=icons[0].getIntrinsicWidth();
        iconParams = new RelativeLayout.LayoutParams(iconWidth,iconHeight);
        iconParams.addRule(ALIGN_BOTTOM,-1);
        screenWidth=(int) ScreenUtils.getScreenWidth(getContext());
        screenHeight=(int)ScreenUtils.getScreenHeight(getContext());
    }

    /**
     * New views get a random rotation of 0-179 degrees once; recycled views keep the rotation they
     * had.
     */
    private void spawnBubble() {
        ImageView view;
        if(recycledViews.isEmpty()){
            view=new ImageView(getContext());
            view.setLayoutParams(iconParams);
            view.setImageDrawable(icons[0]);
            view.setRotation(random.nextInt(180));
        }else {
            view=(ImageView)recycledViews.poll();
        }
        addView(view);
        buildBubbleAnimation(view).start();
    }

    /**
     * Empties the reuse queue, so later spawns create fresh views.
     */
    private void removeRecycled(){
        for (View child:recycledViews){
            child.clearAnimation();
            removeView(child);
        }
        recycledViews.clear();
    }

    /**
     * removeAllViews does not cancel running animators; stopAll does that.
     */
    public void restart(){
        stopped=false;
        removeAllViews();
        removeRecycled();
        spawnHandler.sendEmptyMessage(1);
    }

    public void pause(){
        spawnHandler.removeCallbacksAndMessages(null);
        stopped=true;
    }

    /**
     * Cancelling can fire the end listeners, which edit the animators list and queue views for
     * reuse. That is why the loop walks a copy and removeRecycled runs after it. Clearing the
     * listeners' view references drops the bubbles from any listener an animator still holds.
     */
    public void stopAll(){
        pause();
        for (ValueAnimator animator:new ArrayList<>(animators)){
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        animators.clear();
        removeRecycled();
        for (BubblePositionListener listener:positionListeners){
            listener.clearView();
        }
        positionListeners.clear();
        for (RecycleOnEndListener listener:endListeners){
            listener.clearView();
        }
        endListeners.clear();
    }

    public int getAnimationTime() {
        return animationTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only stops further spawning; queued messages and running animators are left as they are.
        stopped=true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bubbles built after this use the view's own size as bounds.
        screenWidth=getMeasuredWidth();
        screenHeight=getMeasuredHeight();
    }

    /**
     * Affects only bubbles built after this call.
     */
    public void setAnimTime(int animTime) {
        this.animationTime=animTime;
    }
}
