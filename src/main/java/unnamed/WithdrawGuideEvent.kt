package unnamed

/** EventBus event: the withdraw guide is done; the play screen asks the movie ticket again on its next resume. */
class WithdrawGuideEvent
