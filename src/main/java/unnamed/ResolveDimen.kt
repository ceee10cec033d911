package unnamed

/** The dimension resource this id names, as a pixel size (see [DimenResolver]). */
fun Int.resolveDimen(): Int = DimenResolver.resolve(this)
