/*
 * Fills a OnekeyShare with the model's title, text, image and link, then attaches a listener that
 * reports the platform name and the result to callback. Finally it opens the share panel.
 */
package com.welmenia.media.style.share

import android.content.Context
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare

/** What a share carries: the link, its title, image and description. */
data class ShareModel(val url: String?, val title: String?, val imageUrl: String?, val description: String?)

/**
 * Shares [model] through the share service; [callback] hears the platform's name and whether the
 * share went through. [id] and [type] name the shared content.
 */
fun shareContent(context: Context, id: String?, type: Int, model: ShareModel, callback: (String, Boolean) -> Unit) =
    OnekeyShare().run {
        setTitle(model.title)
        setText(model.description)
        setImageUrl(model.imageUrl)
        setUrl(model.url)
        /**
         * Completion reports true and an error reports false; callback gets the name of the
         * platform the user picked.
         */
        setCallback(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any?>) = callback(platform.name, true)

            override fun onError(platform: Platform, action: Int, t: Throwable) = callback(platform.name, false)
        })
        show(context)
    }

/**
 * The JVM name keeps this extension from clashing with the top-level function, since both compile
 * to a static method that takes a Context first.
 */
@JvmName("shareContentFrom")
fun Context.shareContent(id: String?, type: Int, model: ShareModel, callback: (String, Boolean) -> Unit) =
    shareContent(this, id, type, model, callback)
