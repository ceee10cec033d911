package unnamed

/** EventBus event: the play screen asks the user's movie tickets again for the episode last locked. */
class RequestUserMovieTicketEvent
