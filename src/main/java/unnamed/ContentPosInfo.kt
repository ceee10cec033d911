package unnamed

/** A content position (news tabs and the like): its id and name, its channels and the session it opens in. */
class ContentPosInfo {
    /**
     * All fields start null and stay so until set; readers must allow that.
     */
    var contentPosId: String? = null
    var contentPosName: String? = null
    var channelIds: List<String>? = null
    var sessionId: String? = null
}
