package unnamed

/** The drama home page, told of the data its presenter loads. */
interface DramaHomeView {
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaType>)

    fun balanceInfoCallback(info: UserProfile.BalanceInfo)

    fun dramaListHistoryCallback(dramaList: List<DramaItem>)

    fun userLevelCallback(userLevel: Int)

    /**
     * userIconUrl and userMode may be null; the other callbacks always get values.
     */
    fun userBindInfoCallback(userIconUrl: String?)

    fun userModeCallback(userMode: String?)
}
