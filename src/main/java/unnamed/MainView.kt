package unnamed

/**
 * The main screen (the bottom-tab page) as its presenter, DramaMainPresenter, drives it: the tabs, the new-user
 * tip and red pocket, the award result and the floating window.
 */
interface MainView {

    fun showTabPage(tabs: List<FragmentState>)

    fun showNewUserTip(show: Boolean)

    fun showNewUserRedPocketDialog(show: Boolean)

    /**
     * Lets the presenter check whether the red pocket dialog is closed before acting.
     */
    fun newUserRedPocketDialogIsDismiss(): Boolean

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()

    fun showNewUserRedPocketLoadingView()

    fun showNewUserRedPocketLoadingView2()

    fun dismissNewUserRedPocketLoadingView()

    /**
     * bean is nullable, so check it even when success is true.
     */
    fun receiveAward(success: Boolean, bean: ReceiveAwardBean?)

    fun showFloatWindow()
}
