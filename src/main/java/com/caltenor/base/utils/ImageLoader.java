/*
 * Loads images into ImageViews through Glide from URLs, app assets or local file paths. Every
 * request center-crops and uses DiskCacheStrategy.ALL. The URL and file loaders show a placeholder
 * while loading and skip animation. loadImage and loadLocalFile set only an error drawable. The
 * avatar, cover and banner helpers pick a default drawable and delegate to loadWithPlaceholder or
 * loadFile.
 */
package com.caltenor.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fugue.dosomi.k12.kjb.R;

import java.io.File;

public class ImageLoader {
    private static ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void clearMemoryCache(Context ctx) {
        Glide.get(ctx).clearMemory();
    }

    /**
     * Only this method fades the image in, over 500 ms. The drawable id failed is shown only when
     * loading fails, and nothing is shown while the image loads.
     */
    public void loadImage(ImageView iv, int failed, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .centerCrop()
                .crossFade(500)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(failed)
                .into(iv);
    }

    public void loadAvatar(String url, ImageView iv) {
        // use default avatar as placeholder
        loadWithPlaceholder(iv, R.drawable.default_avatar, url);
    }

    /**
     * The placeholder stays if loading fails, because no separate error drawable is set.
     */
    public void loadWithPlaceholder(ImageView iv, int placeholder, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .into(iv);
    }

    public void loadCover(String url, ImageView iv) {
        loadWithPlaceholder(iv, R.drawable.default_cover, url);
    }

    public void loadAsset(ImageView iv, int placeholder, String fn) {
        Glide.with(iv.getContext())
                .load("file:///android_asset/gfx/" + fn)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .into(iv);
    }

    public void loadBanner(String url, ImageView iv) {
        loadWithPlaceholder(iv, R.drawable.default_banner, url);
    }

    /**
     * Loads from a filesystem path wrapped in a File, so fn must be a local path, not a URL.
     */
    public void loadFile(ImageView iv, int placeholder, String fn) {
        Glide.with(iv.getContext())
                .load(new File(fn))
                .dontAnimate()
                .placeholder(placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    public void loadLocalAvatar(String fn, ImageView iv) {
        loadFile(iv, R.drawable.default_avatar, fn);
    }

    /**
     * Like loadFile, but with an error drawable instead of a placeholder, so nothing is shown
     * while the file loads.
     */
    public void loadLocalFile(ImageView iv, int failed, String fn) {
        Glide.with(iv.getContext())
                .load(new File(fn))
                .error(failed)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }
}
