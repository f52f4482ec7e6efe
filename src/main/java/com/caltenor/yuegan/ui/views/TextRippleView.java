/*
 * Shows a centered text label over a stack of circles whose opacity pulses in staggered phases.
 * init reads the XML attributes and builds, per ripple, a maxSize circle view plus an infinite
 * reversing alpha animator; the animators are gathered into one AnimatorSet. It then adds a
 * baseSize text view, centered on top. The set starts when the view is attached to a window and
 * ends when it is detached, and the running flag keeps start and stop from repeating.
 */
package com.caltenor.yuegan.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;

/**
 * 带水波纹的view
 */
public class TextRippleView extends RelativeLayout {
    private Paint paint;
    private AnimatorSet animatorSet;
    private int rippleColor;
    private float strokeWidth;
    private float baseSize;
    private float maxSize;
    private float scaleRatio;
    private int rippleCount;
    private int duration;
    private int rippleDelay;
    private float alpha;
    private int styleMode;
    /**
     * Becomes true only once the AnimatorSet has been started and false once it has been ended; it
     * guards start and stop against repeats.
     */
    private boolean running = false;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Holds one entry per ripple, filled by init; start makes each of them visible.
     */
    private ArrayList<RippleCircle> circles = new ArrayList<>();
    private ArrayList<Animator> animators;
    //Text
    private TextView textView;
    private int textStyle = R.style.text_style_36a;
    private int extra;
    private int backgroundRes;
    private String text;

    {
        // Defaults for the attributes. init then overwrites text with the attribute string, which
        // is null when that attribute is absent.
        extra = 0;
        text = "";
        backgroundRes = 0;
    }

    public TextRippleView(Context context) {
        super(context);
    }

    public TextRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout editor preview skips all setup, so no children or animators exist there.
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        // Attributes are read by index within the TextRippleView styleable. Absent ones fall back
        // to white, 1000 ms, one ripple, the px_190 and px_260 dimensions, 0.7 alpha, and the
        // current text style and background.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextRippleView);
        rippleColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        duration = typedArray.getInt(4, 1000);
        rippleCount = typedArray.getInt(3, 1);
        baseSize = typedArray.getDimensionPixelSize(1, (int) getResources().getDimension(R.dimen.px_190));
        maxSize = typedArray.getDimensionPixelSize(2, getResources().getDimensionPixelOffset(R.dimen.px_260));
        alpha = typedArray.getFloat(5, 0.7f);
        textStyle = typedArray.getResourceId(6, textStyle);
        backgroundRes = typedArray.getResourceId(10, backgroundRes);
        text = typedArray.getString(9);
        typedArray.recycle();
        //计算放大比例
        scaleRatio = maxSize / baseSize;
        //计算ripple的间隔时间
        rippleDelay = duration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // styleMode keeps its default of 0 here, which gives filled circles with strokeWidth 0, so
        // each circle fills its whole square.
        if (styleMode == 0) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        // Circles are maxSize squares centered in the layout, and the minimum size set below keeps
        // the view at least that large.
        layoutParams = new RelativeLayout.LayoutParams((int) maxSize, (int) maxSize);
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);
        //rippleCircle's animation
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();
        for (int i = 0; i < rippleCount; i++) {
            RippleCircle rippleCircle = new RippleCircle(getContext());
            addView(rippleCircle, layoutParams);
            circles.add(rippleCircle);
            // Animates the circle's alpha from 0.45 to 0.7 and back, forever.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleCircle, "Alpha", 0.45f, 0.7f);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            // Staggers each circle's start. With duration 1000 and three ripples, rippleDelay is
            // 333, so the circles begin at 0, 333 and 666 ms and then each cycles every 1000 ms.
            scaleXAnimator.setStartDelay(rippleDelay * i);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);
        }
        setMinimumHeight((int) maxSize);
        setMinimumWidth((int) maxSize);

        textView = new TextView(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(textStyle);
        } else {
            textView.setTextAppearance(getContext(), textStyle);
        }
        textView.setSingleLine(false);
        textView.setBackgroundResource(backgroundRes);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // The label is a baseSize square centered over the circles; it is added after them, so it
        // draws on top.
        layoutParams = new RelativeLayout.LayoutParams((int) baseSize, (int) baseSize);
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(textView, layoutParams);
        // A view that is disabled at this point gets an empty set, so start marks it running
        // without animating anything.
        if (isEnabled()) {
            animatorSet.playTogether(animators);
        }
    }

    public void start() {
        // Circles stay invisible until the first start. running becomes true only when the set
        // exists, which is not the case in edit mode.
        if (!isRunning()) {
            for (RippleCircle circle : circles) {
                circle.setVisibility(VISIBLE);
            }
            if (animatorSet != null) {
                animatorSet.start();
                running = true;
            }
        }
    }

    public void stop() {
        if (isRunning()) {
            if (animatorSet != null) {
                // end finishes the set's animators at once; the circles are not hidden again.
                animatorSet.end();
                running = false;
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setTextString(String text) {
        this.text = text;
        // Needs init to have run, because textView is created there.
        this.textView.setText(text);
    }

    /**
     * 水波纹
     */
    private class RippleCircle extends View {
        public RippleCircle(Context context) {
            super(context);
            // Stays hidden until start makes it visible, so nothing shows before the animation
            // runs.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            //基准
            int radiusMax = Math.min(getWidth(), getHeight()) / 2;
            // Centres the circle in its square with a radius of half the shorter side minus
            // strokeWidth. For example, a 260 by 260 view gives centre (130, 130) and radius 130
            // when strokeWidth is 0.
            canvas.drawCircle(radiusMax, radiusMax, radiusMax - strokeWidth, paint);
        }
    }
}
