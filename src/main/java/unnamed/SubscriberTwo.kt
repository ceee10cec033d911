package unnamed

/** An event the main activity subscribes to (see EventBusIndex). */
class SubscriberTwo
