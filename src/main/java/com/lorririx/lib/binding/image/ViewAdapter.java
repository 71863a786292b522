/*
 * Binding helpers that put images into an ImageView. One decodes a drawable resource into a bitmap
 * and can attach an animation. One loads a resource through Glide with an optional placeholder.
 * One loads a string model through Glide with resource disk caching, a 5000 ms timeout and logging
 * on failure. The Glide helpers load asynchronously, while the bitmap helper decodes on the
 * calling thread.
 */
package com.lorririx.lib.binding.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorririx.lib.utils.LogUtil;

public final class ViewAdapter {


    public static void setAnimation(ImageView imageView, int startImgRes, int animationRes) {
        // Decodes the resource at its full size on the calling thread.
        Bitmap bitmap = BitmapFactory.decodeResource(imageView.getResources(), startImgRes);
        Matrix matrix = new Matrix();
        // A 1:1 scale keeps the pixel size, so a 48x48 source gives a 48x48 result.
        matrix.setScale(1, 1);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        imageView.setImageBitmap(bitmap);

        // Zero means no animation resource, so only the static image is shown.
        if (0 != animationRes) {
            // The resource may inflate to a set or to a single animation element.
            Animation animation = AnimationUtils.loadAnimation(imageView.getContext(), animationRes);
            imageView.setAnimation(animation);
            // A linear interpolator runs the animation at a constant rate. It is set after the
            // animation has been attached to the view.
            animation.setInterpolator(new LinearInterpolator());
        }
    }


    public static void setRes(ImageView imageView, int imgRes, int placeHolder) {
        // A zero resource id leaves the ImageView as it is and starts no load.
        if (imgRes == 0) return;
        RequestOptions requestOptions;
        // A zero placeholder means none, so the plain request without options is used.
        if (placeHolder != 0) {
            requestOptions = new RequestOptions()
                    .placeholder(placeHolder);
            Glide.with(imageView)
                    .load(imgRes)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(imageView)
                    .load(imgRes)
                    .into(imageView);
        }

    }

    public static void setImg(ImageView imageView, String img, int placeHolder) {
        // The RESOURCE strategy caches the decoded image on disk instead of the source data, and a
        // request that takes longer than 5000 ms fails.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .timeout(5000)
                .placeholder(placeHolder);
        LogUtil.d("ViewAdapter", "img " + img + "   imageView  " + imageView + " ");
        Glide.with(imageView)
                .load(img)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtil.d("ViewAdapter", "onLoadFailed " + e);

                        // Returning false lets Glide carry on with its own failure handling, so
                        // the listener only logs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the view itself.
                        return false;
                    }
                })
                .apply(requestOptions)
                .into(imageView);


    }

}
