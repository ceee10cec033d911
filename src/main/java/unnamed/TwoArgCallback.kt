package unnamed

/** A callback of two arguments: the function type the code passes its two-argument lambdas as. */
typealias TwoArgCallback<P1, P2, R> = (P1, P2) -> R
