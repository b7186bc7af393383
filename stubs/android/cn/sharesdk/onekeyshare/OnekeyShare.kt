// Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare), which no public registry serves:
// a plain share service that hands the content to the system share sheet; only the members the app
// calls exist.
package cn.sharesdk.onekeyshare

import android.content.Context
import android.content.Intent
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK

class OnekeyShare {

    private var title: String? = null
    private var text: String? = null
    private var imageUrl: String? = null
    private var url: String? = null
    private var callback: PlatformActionListener? = null

    fun setTitle(title: String?) { this.title = title }

    fun setText(text: String?) { this.text = text }

    fun setImageUrl(imageUrl: String?) { this.imageUrl = imageUrl }

    fun setUrl(url: String?) { this.url = url }

    fun setCallback(callback: PlatformActionListener) { this.callback = callback }

    /** Opens the system share sheet; the sheet reports nothing back, so handing over counts as done. */
    fun show(context: Context) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(text, url).joinToString("\n"))
            .putExtra(EXTRA_IMAGE_URL, imageUrl)
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Reports success once the chooser opens; ShareSDK's own share panel reports each
        // platform's actual outcome.
        callback?.onComplete(ShareSDK.getPlatform(SYSTEM), ACTION_SHARE, hashMapOf())
    }

    private companion object {
        const val SYSTEM = "System"
        const val ACTION_SHARE = 9
        const val EXTRA_IMAGE_URL = "cn.sharesdk.onekeyshare.IMAGE_URL"
    }
}
