package unnamed

/**
 * Extra start-up settings a business module may hand to the host.
 */
class ExtraConfig
