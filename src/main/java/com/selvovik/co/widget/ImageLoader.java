package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Something that can put its image into an ImageView (implemented with Glide).
 */
public interface ImageLoader {

    void displayThumbImage(Context context, String url, ImageView imageView, Drawable drawable, int width, int height);

    void displayImage(Context context, String url, ImageView imageView, Drawable drawable, boolean isPreview, boolean isOss);
}
