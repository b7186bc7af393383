package com.welmenia.media.youzan.model

/**
 * 有赞登录数据
 */
data class YouZanModel(
        val cookie_key: String,
        val cookie_value: String,
        val yz_open_id: String,
        val access_token: String
)
