/*
 * Declares a generic contract whose method takes a value of type R and a nested adapter that
 * yields a View, yields a Drawable and accepts a Drawable.
 */
package com.bumptech.glide.f.a;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface c<R> {
    /**
     * 转换
     *
     * @param current 新的资源
     */
    public boolean a(R current, a_2 adapter);

    public interface a_2 {
        /**
         * 获取当前view
         */
        public View p_();

        /**
         * 获取当前drawable
         */
        public Drawable b();

        /**
         * 设置drawable
         */
        public void c(Drawable drawable);
    }
}
