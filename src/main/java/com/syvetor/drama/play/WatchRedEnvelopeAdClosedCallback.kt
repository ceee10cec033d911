package com.syvetor.drama.play

/** The red envelope was received after its ad: hand the amount (null when none) to the waiting view. */
class WatchRedEnvelopeAdClosedCallback(
    private val presenter: DramaPlayPresenter,
    private val onResult: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(addBalance: String?) {
        // With the view gone the result is dropped, so onResult never reaches a closed screen.
        if (presenter.getView() != null) {
            onResult(addBalance)
        }
    }
}
