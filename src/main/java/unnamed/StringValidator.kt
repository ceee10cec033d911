package unnamed

/** Whether a configured string (an app id and the like) is set: not null and not blank. */
object StringValidator {
    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrBlank()
}
