package unnamed

/** 内购流程结束（内购页关闭）的事件，即 InnerBuyPageDestroyEvent */
typealias InnerBuyDoneEvent = InnerBuyPageDestroyEvent
