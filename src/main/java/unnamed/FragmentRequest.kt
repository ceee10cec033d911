package unnamed

/**
 * A page the host asks the business module for: by route path or by URL.
 */
class FragmentRequest(var path: String? = null, var url: String? = null)
