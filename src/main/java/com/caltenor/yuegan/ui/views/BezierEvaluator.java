/*
 * Computes points on a cubic Bezier curve for a property animator. The two control points are
 * fixed at construction, and the animator supplies the start point, end point and fraction for
 * each frame.
 */
package com.caltenor.yuegan.ui.views;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔曲线 自定义
 */
public class BezierEvaluator implements TypeEvaluator {
    private PointF control1;
    private PointF control2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.control1 = pointF1;
        this.control2 = pointF2;
    }

    /**
     * Weights the four points with the cubic Bernstein terms. At f = 0.5 the weights are 0.125,
     * 0.375, 0.375 and 0.125, and f = 0 or 1 returns the start or end point exactly; each call
     * allocates a new PointF.
     */
    public PointF interpolate(float f, PointF pointF, PointF pointF2) {
        float f2 = 1.0f - f;
        PointF pointF3 = new PointF();
        pointF3.x = (((((f2 * f2) * f2) * pointF.x) + ((((3.0f * f2) * f2) * f) * this.control1.x)) + ((((3.0f * f2) * f) * f) * this.control2.x)) + (((f * f) * f) * pointF2.x);
        pointF3.y = (((((f2 * f2) * f2) * pointF.y) + ((((3.0f * f2) * f2) * f) * this.control1.y)) + ((((3.0f * f2) * f) * f) * this.control2.y)) + (((f * f) * f) * pointF2.y);
        return pointF3;
    }

    @Override
    public Object evaluate(float f, Object obj, Object obj2) {
        return interpolate(f, (PointF) obj, (PointF) obj2);
    }
}
