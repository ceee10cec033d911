package unnamed

/** The sticky event with the page URL the business module asks the main screen to open. */
class MainEventSubscriber(val url: String?)
