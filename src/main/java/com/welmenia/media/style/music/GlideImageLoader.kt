/*
 * Loads a cover as a Bitmap through Glide and passes success or failure to the StarrySky player's
 * callback.
 */
package com.welmenia.media.style.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lzx.starrysky.imageloader.ImageLoaderCallBack
import com.lzx.starrysky.imageloader.ImageLoaderStrategy

/**
 * 播放器封面加载 (通知栏封面)
 */
class GlideImageLoader : ImageLoaderStrategy {

    override fun loadImage(context: Context, url: String?, callBack: ImageLoaderCallBack) {
        // The application context ties the request to the app rather than to a screen, so closing
        // an activity does not cancel it.
        Glide.with(context.applicationContext).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callBack.onBitmapLoaded(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callBack.onBitmapFailed(errorDrawable)
                }

                // Nothing is kept after the bitmap is handed on, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
