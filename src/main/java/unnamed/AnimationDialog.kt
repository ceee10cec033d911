package unnamed

/** The animated dialog with an owner and two rect callbacks, under the name the play screens use. */
typealias AnimationDialog = AnimationDialog3
