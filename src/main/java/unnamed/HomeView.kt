package unnamed

/** The Kuaishou home page, told of the user's balance. */
interface HomeView {
    /**
     * Receives the balance info to show; the calling thread is not fixed here.
     */
    fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo)
}
