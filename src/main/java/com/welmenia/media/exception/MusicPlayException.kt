package com.welmenia.media.exception

/**
 * 音乐播放错误, 上报给崩溃统计
 */
class MusicPlayException(message: String) : Exception(message)
