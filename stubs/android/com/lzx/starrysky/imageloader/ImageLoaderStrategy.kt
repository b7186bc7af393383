// Stand-in for StarrySky (com.lzx.starrysky.imageloader): the cover loader the app hands in. Only
// the members the app calls exist.
package com.lzx.starrysky.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoaderStrategy {
    fun loadImage(context: Context, url: String?, callBack: ImageLoaderCallBack)
}

interface ImageLoaderCallBack {
    fun onBitmapLoaded(bitmap: Bitmap?)
    fun onBitmapFailed(errorDrawable: Drawable?)
}
