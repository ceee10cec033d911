package unnamed

/**
 * EventBus event the main screen subscribes to (EventBusSubscriberIndex).
 */
class DramaHolder
