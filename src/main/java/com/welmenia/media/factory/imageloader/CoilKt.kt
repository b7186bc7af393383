/*
 * Gives ImageView extension functions that load an image into the view through Coil, from a path
 * or URL string, a resource id, a Drawable or a Bitmap. Each call builds one ImageRequest with
 * this view as its target, turns crossfade off, allows RGB_565 decoding, and enqueues it on the
 * shared loader from Coil.imageLoader(context), so it returns before the image arrives. Variants
 * add a circle crop, a blur via BlurTFormation, rounded corners, or listener callbacks. The
 * caller's builder block is always applied last, just before build().
 */
package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.transformer.BlurTFormation

/**
 * Both resource ids default to 0 so callers may omit them; the string goes through
 * PathUtils.absolutePath before it becomes the request data.
 */
fun ImageView.loadImage(
    imgUrl: String?,
    @DrawableRes drawablePlaceholderResId: Int = 0,
    @DrawableRes drawableErrorResId: Int = 0,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // allowHardware(false) keeps the decoded bitmap out of hardware memory, so it can be read or
    // drawn in software; this is the only loader here that sets it. Because apply(builder) runs
    // after every default, a call such as builder = { crossfade(true) } overrides the
    // crossfade(false) above.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(PathUtils.absolutePath(imgUrl))
            .target(this)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .placeholder(drawablePlaceholderResId)
            .error(drawableErrorResId)
            .allowHardware(false)
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * The resource id is used as request data directly, without PathUtils, and both caches stay
 * enabled here, unlike the circle, blur and rounded resource-id loaders.
 */
fun ImageView.loadImage(
    drawableId: Int,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(drawableId)
            .target(this)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadImage(
    drawable: Drawable?,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // Both caches are disabled because the Drawable is already in memory, so Coil has nothing to
    // fetch and nothing to store again.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(drawable)
            .target(this)
            .diskCachePolicy(CachePolicy.DISABLED)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .crossfade(false)
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadImage(
    bitmap: Bitmap?,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // A Bitmap is handled like the Drawable loader, with both caches disabled; allowRgb565(true)
    // still lets an opaque image use 2 bytes per pixel instead of 4, so a 1000×1000 image takes
    // about 2 MB rather than 4 MB.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(bitmap)
            .target(this)
            .diskCachePolicy(CachePolicy.DISABLED)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .crossfade(false)
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * Each lambda defaults to a no-op, so callers pass only the callbacks they need, usually as named
 * arguments because of the parameter order.
 */
fun ImageView.loadImage(
    imgUrl: String?,
    @DrawableRes drawablePlaceholderResId: Int = 0,
    @DrawableRes drawableErrorResId: Int = 0,
    onStart: (request: ImageRequest) -> Unit = {},
    onCancel: (request: ImageRequest) -> Unit = {},
    onError: (request: ImageRequest, throwable: Throwable) -> Unit = { _, _ -> },
    onSuccess: (request: ImageRequest, metadata: ImageResult.Metadata) -> Unit = { _, _ -> },
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // Unlike the first string loader, this one does not call allowHardware(false), so it keeps
    // Coil's default for hardware bitmaps.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(PathUtils.absolutePath(imgUrl))
            .target(this)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .placeholder(drawablePlaceholderResId)
            .error(drawableErrorResId)
            .listener(object : ImageRequest.Listener {

                // Each override only forwards Coil's event, with its request and any throwable or
                // metadata, to the matching lambda parameter.
                override fun onStart(request: ImageRequest) {
                    onStart.invoke(request)
                }

                override fun onCancel(request: ImageRequest) {
                    onCancel.invoke(request)
                }

                override fun onError(request: ImageRequest, throwable: Throwable) {
                    onError.invoke(request, throwable)
                }

                override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                    onSuccess.invoke(request, metadata)
                }
            })
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadCircleImage(
    imgUrl: String?,
    @DrawableRes drawablePlaceholderResId: Int = 0,
    @DrawableRes drawableErrorResId: Int = 0,
    builder: ImageRequest.Builder.() -> Unit = {},
) {

    // The transformation becomes part of Coil's memory-cache key, so a circle-cropped copy of a
    // URL is cached apart from the plain image of the same URL.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(PathUtils.absolutePath(imgUrl))
            .target(this)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .placeholder(drawablePlaceholderResId)
            .error(drawableErrorResId)
            .transformations(
                CircleCropTransformation()
            )
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * Caches are disabled for this resource-id variant, so each call decodes and crops the resource
 * again.
 */
fun ImageView.loadCircleImage(
    drawableId: Int,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(drawableId)
            .target(this)
            .diskCachePolicy(CachePolicy.DISABLED)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .crossfade(false)
            .transformations(
                CircleCropTransformation()
            )
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * With the defaults radius = 10f and sampling = 1f, callers can blur an image without choosing
 * values; both are passed unchanged to BlurTFormation.
 */
fun ImageView.loadBlurImage(
    imgUrl: String?,
    @DrawableRes drawablePlaceholderResId: Int = 0,
    @DrawableRes drawableErrorResId: Int = 0,
    /**
     * 模糊半径。
     */
    radius: Float = 10f,

    /**
     * 缩放系数。缩小值，缩放滤镜等比例增加模糊半径。
     */
    sampling: Float = 1f,
    builder: ImageRequest.Builder.() -> Unit = {},
) {

    // The blur runs as a Coil transformation after decoding, so the placeholder and error
    // drawables are shown without it.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(PathUtils.absolutePath(imgUrl))
            .target(this)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .placeholder(drawablePlaceholderResId)
            .error(drawableErrorResId)
            .transformations(
                BlurTFormation(context, radius, sampling),
            )
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * Same blur as the URL variant, but the resource id is not passed through PathUtils and both
 * caches are disabled.
 */
fun ImageView.loadBlurImage(
    drawableId: Int,
    /**
     * 模糊半径。
     */
    radius: Float = 10f,

    /**
     * 缩放系数。缩小值，缩放滤镜等比例增加模糊半径。
     */
    sampling: Float = 1f,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(drawableId)
            .target(this)
            .diskCachePolicy(CachePolicy.DISABLED)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .crossfade(false)
            .transformations(
                BlurTFormation(context, radius, sampling)
            )
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * radius has no default and comes after defaulted parameters, so it must be named, as in
 * loadRoundedImage(url, radius = 8f). A call without radius picks the per-corner overload, whose
 * corners all default to 0f.
 */
fun ImageView.loadRoundedImage(
    imgUrl: String?,
    @DrawableRes drawablePlaceholderResId: Int = 0,
    @DrawableRes drawableErrorResId: Int = 0,
    radius: Float,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // RoundedCornersTransformation(radius = radius) uses the same pixel radius for all four
    // corners.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(PathUtils.absolutePath(imgUrl))
            .target(this)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .placeholder(drawablePlaceholderResId)
            .error(drawableErrorResId)
            .transformations(RoundedCornersTransformation(radius = radius))
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * This resource-id variant disables both caches, so the rounded result is rebuilt on every call.
 */
fun ImageView.loadRoundedImage(
    drawableId: Int,
    radius: Float,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(drawableId)
            .target(this)
            .diskCachePolicy(CachePolicy.DISABLED)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .crossfade(false)
            .transformations(
                RoundedCornersTransformation(radius = radius)
            )
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}

/**
 * Each corner has its own pixel radius and defaults to 0f. For example, topLeft = 12f and topRight
 * = 12f round only the top edge, and all four at 0f leave square corners.
 */
fun ImageView.loadRoundedImage(
    imgUrl: String?,
    @DrawableRes drawablePlaceholderResId: Int = 0,
    @DrawableRes drawableErrorResId: Int = 0,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    // Placeholder and error drawables are shown as given; only the loaded image gets the corner
    // transformation.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(PathUtils.absolutePath(imgUrl))
            .target(this)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .placeholder(drawablePlaceholderResId)
            .error(drawableErrorResId)
            .transformations(
                RoundedCornersTransformation(
                    topLeft = topLeft, topRight = topRight,
                    bottomLeft = bottomLeft, bottomRight = bottomRight
                )
            )
            .allowRgb565(true)
            .apply(builder)
            .build()
    )
}
