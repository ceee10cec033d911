package unnamed

/** 播放页发出的播放状态事件，即 DramaEvent */
typealias DramaStatusEvent = DramaEvent
