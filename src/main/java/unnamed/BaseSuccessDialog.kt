package unnamed

/** The unlock-success dialog the play screen keeps as its current one (SuccessMovieTicketDramaDialog1/2/3/5/6). */
typealias BaseSuccessDialog = AnimationDialog3
