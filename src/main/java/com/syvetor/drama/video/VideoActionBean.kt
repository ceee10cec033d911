/*
 * Holds one video entry tied to a question: the source and ID of each, its position in order and
 * an optional ad flag, with equality, hashing and text form written out over all six properties.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * Keeps code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class VideoActionBean(
    /** 视频来源*/
    var videoSource: String,
    /** 视频 ID*/
    var videoId: String,
    /** 试题来源*/
    var questionSource: String,
    /** 试题 ID*/
    var questionId: String,
    /** 视频顺序*/
    var videoOrder: Long,

    var hasAd: Boolean?

) {
    /**
     * Equal only when all six properties match; a null hasAd differs from false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoActionBean) return false

        if (videoSource != other.videoSource) return false
        if (videoId != other.videoId) return false
        if (questionSource != other.questionSource) return false
        if (questionId != other.questionId) return false
        if (videoOrder != other.videoOrder) return false
        if (hasAd != other.hasAd) return false

        return true
    }

    /**
     * Mixes the same six properties with multiplier 31, so equal beans hash alike; a null hasAd
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = videoSource.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + questionSource.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + videoOrder.hashCode()
        result = 31 * result + (hasAd?.hashCode() ?: 0)
        return result
    }

    /**
     * Puts a decoded label before each property and closes with a parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            videoSource + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            videoId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            questionSource + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            questionId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            videoOrder + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            hasAd + ")"
    }

}
