/*
 * Binds chat messages into rows with an avatar, a bold sender name and the text, and gives the
 * current user's own messages a tinted background with rounded corners. A long press on any row
 * opens an attached popup with one copy entry, which puts the message text on the clipboard under
 * the label roomTitle. The owner has to set roomTitle before that label is used. UpFetchModule
 * mixes in the library's up-fetch support.
 */
package com.welmenia.media.news.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.databinding.ItemChatBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class ChatRoomAdapter : BaseQuickAdapter<ChatRoomModel, BaseViewHolder>(R.layout.item_chat),
    UpFetchModule {

    /**
     * Null is allowed here. It is read only as the clipboard label when a message is copied.
     */
    var roomTitle: String? = null

    override fun convert(holder: BaseViewHolder, item: ChatRoomModel) {
        val binding = ItemChatBinding.bind(holder.itemView)
        binding.ivHead.loadImage(item.userHeadUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def)
        binding.tvContent.text = item.content
        binding.tvName.text = item.userName
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        // Own-message styling needs both a login and a matching user id, so when logged out every
        // row gets chat_item_bg. Both branches set the background, so a recycled row never keeps
        // the previous message's style.
        if (UserSaved.isLogin() && item.userId == UserSaved.userId) {
            binding.liBg.drawableBackground(alpha = 0.08f,
                radiusType = CornersRadius(8f, 8f, 0f, 8f))
        } else {
            binding.liBg.background = R.drawable.chat_item_bg.toDrawable()
        }

        // A new builder is made on every bind and tied to this row's root view.
        val xPopUp = XPopup.Builder(context).watchView(binding.root)
        // Long press offers copying the message text
        binding.root.onLongClick(returnValue = true) {
            xPopUp.asAttachList(arrayOf(context.getString(android.R.string.copy)), null) { _, _ ->
                val clipboard =
                    binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is the message content alone, without the sender name.
                clipboard.setPrimaryClip(ClipData.newPlainText(roomTitle, item.content))
            }.show()
        }
    }

}
