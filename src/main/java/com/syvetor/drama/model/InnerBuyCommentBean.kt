package com.syvetor.drama.model

import androidx.annotation.DrawableRes

/** 内购页的一条用户评论：头像、昵称、评论内容、时间 */
data class InnerBuyCommentBean(
    @DrawableRes val headResId: Int,
    val name: String,
    val comment: String,
    val time: String,
)
