/*
 * Sets the activity's tvFlUseMovieTicketLotteryAndLevelWithdrawUser text once a count arrives,
 * from the target episode or from the bean's unlocked episodes as a range or sequence.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

class CanUserMovieTicketLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo2?
) : (Int) -> Unit {

    /**
     * This default text uses only episode.episodeIndex and stays when the bean is null or lists
     * fewer than two unlocked episodes.
     */
    override fun invoke(count: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val movieTicketBalanceBean = addMovieTicketSuccessMovieTicketBalanceBean
        if (movieTicketBalanceBean != null) {
            val unlockedEpisodes = movieTicketBalanceBean.unlockedEpisodes
            if (unlockedEpisodes != null && unlockedEpisodes.size > 1) {
                val firstEpisode = unlockedEpisodes[0]
                // If last minus first equals count minus one the list is shown as a range: [4, 5,
                // 6] with count 3 gives 6 - 4 = 2, shown as 4-6.
                val lastEpisode = unlockedEpisodes[unlockedEpisodes.size - 1]
                // 连续的集数显示为区间
                if (lastEpisode - firstEpisode == count - 1) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstEpisode + "-" + lastEpisode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    return
                }
                // Otherwise the text is built by appending each episode number in list order.
                var str = ""
                for (episodeNo in unlockedEpisodes) {
                    if (str != "") {
                        str = str + ""
                    }
                    str = str + episodeNo
                }
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
