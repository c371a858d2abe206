/*
 * Static helpers that load images into ImageViews through Glide, each overload choosing the
 * lifecycle owner that Glide ties the request to: an Activity, a Fragment, a Context or the view's
 * own context. Some overloads add options: a circular crop with an error image, a placeholder and
 * error pair, or skipping both caches. The two clear methods act on the Glide instance of the
 * application context.
 */
package com.miraLia.util.glideutil;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;

public class GlideUtils {
    public static void loadImage(Activity activity, Uri uri, ImageView img) {
        Glide.with(activity)
                .load(uri)
                .into(img);
    }

    public static void loadImage(Context context, String url, ImageView img) {
        Glide.with(context)
                .load(url)
                .into(img);
    }

    public static void loadImage(String url, ImageView img) {
        // Takes the context from the view itself, so no owner needs to be passed.
        Context context = img.getContext();
       Glide.with(context)
                .load(url)
                .into(img);


    }

    public static void loadImage(Fragment fragment, String url, ImageView img) {
        Glide.with(fragment)
                .load(url)
                .into(img);
    }


    public static void loadImage( Activity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .into(imageView);
    }

    public static void loadImage( Activity activity, String url, ImageView imageView, int headIcon) {
        // headIcon is shown only if loading fails; the loaded image is cropped to a circle.
        RequestOptions options = new RequestOptions().error(headIcon).circleCrop();
        Glide.with(activity)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage(Activity activity, String url, ImageView imageView, int min, int max) {
        // min shows while loading, and max replaces it if the load fails.
        RequestOptions options = new RequestOptions().placeholder(min).error(max);
        Glide.with(activity)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageNoCache(Object object, String url, ImageView imageView) {
        // With both caches skipped, every call fetches url again, so a changed image at the same
        // address is shown.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)     //不使用磁盘缓存
                .skipMemoryCache(true);//不使用内存缓存
        RequestBuilder load = null;
        // Any object that is not an Activity is cast to BaseFragment, so passing another type
        // throws ClassCastException.
        if (object instanceof  Activity){
            Activity activity = (Activity) object;
            load = Glide.with( activity)
                    .load(url)
                    .apply(options);
        }else {
            BaseFragment baseFragment = (BaseFragment) object;
            load = Glide.with( baseFragment)
                    .load(url)
                    .apply(options);
        }
        load.into(imageView);
    }

    public static void clearMemoryCache() {
        Glide.get(App.getApp()).clearMemory();
    }

    public static void clearDiskCache() {
        // Glide requires this call to run off the main thread.
        Glide.get(App.getApp()).clearDiskCache();
    }
}
