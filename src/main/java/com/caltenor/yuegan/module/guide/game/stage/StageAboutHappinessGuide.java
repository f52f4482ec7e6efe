/*
 * Dimmed full-screen overlay that cuts a rounded clear hole around a target view to highlight it.
 * showOnTarget waits for the target's next global layout, then attaches the overlay, records the
 * target's window position offset by px30, and shows it. onDraw builds the mask bitmap once, on
 * the first draw, from that stored position and the target's size. Tapping the action button hides
 * the overlay and advances the guide.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.module.guide.GuideManager;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 新手指引
 */

public class StageAboutHappinessGuide extends RelativeLayout {
    @BindView(R.id.targetMask)
    ImageView mTargetMask;
    @BindDimen(R.dimen.px_30)
    int px30;
    @BindDimen(R.dimen.px_10)
    int px10;
    /**
     * Set by showOnTarget and read by onDraw; because the constructor hides the view, onDraw first
     * runs only after these hold a target.
     */
    private View targetView;
    private int targetX;
    private int targetY;

    /**
     * Created lazily in onDraw and then reused, so the hole reflects the target's position at the
     * first draw only.
     */
    private Paint maskPaint;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;

    public StageAboutHappinessGuide(Context context) {
        super(context);
        inflate(context, R.layout.stage_happiness_guide, this);
        ButterKnife.bind(this);
        // Starts hidden so nothing is drawn until showOnTarget has a target position.
        setVisibility(GONE);
        // A ViewGroup skips onDraw by default; this turns drawing on so the mask is painted.
        setWillNotDraw(false);
    }

    /**
     * The target's position in the window, shifted up and left by px30. For example, x
     * 200 with px30 30 gives 170.
     */
    public Point computeTargetPoint(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0] - px30;
        int y = location[1] - px30;
        return new Point(x, y);
    }

    public void showOnTarget(Activity activity, View target) {
        this.targetView = target;
        // Deferred to a layout pass so getLocationInWindow and the target's size give laid-out
        // values rather than zeros.
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, because global layout fires repeatedly and the overlay must be
                // attached only once.
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.addContentView(StageAboutHappinessGuide.this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Point p = computeTargetPoint(target);
                StageAboutHappinessGuide.this.targetX = p.x;
                StageAboutHappinessGuide.this.targetY = p.y;
                setVisibility(VISIBLE);
            }
        });
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        setVisibility(GONE);
        GuideManager.getInstance().advance();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap == null) {
            // Sized from the measured size at the first draw; later size changes are not picked up
            // because the bitmap is kept.
            maskBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            // Cleared and then filled with translucent black, so everything outside the hole is
            // dimmed.
            maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            maskCanvas.drawColor(Color.parseColor("#b3000000"));
            if (maskPaint == null) {
                maskPaint = new Paint();
                maskPaint.setColor(0);
                // CLEAR mode makes the rounded rect erase pixels to transparent, which opens the
                // hole in the mask.
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                maskPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            }
            // With targetX 170, targetY 100 and a 100x50 target, the hole spans 204,90 to 284,190
            // with px10 corners.
            maskCanvas.drawRoundRect(targetX * 1.2f, targetY - targetY * 0.1f, targetX + targetView.getWidth() * 1.14f, targetY + targetView.getHeight() * 1.8f, px10, px10, maskPaint);
        }
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }
}
