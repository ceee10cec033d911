package unnamed

/** A callback of three arguments: the function type the code passes its three-argument lambdas as. */
typealias ThreeArgCallback<P1, P2, P3, R> = (P1, P2, P3) -> R
