/*
 * Groups the string keys and type codes used when reporting events. Every key is produced by
 * StringDecoder.decode and stored in a companion object marked @JvmField, so Java code reads it as
 * a plain static field without a getter. EventKeys holds the event field keys, EventTypes holds
 * integer type codes, and the outer companion holds one default key.
 */
package unnamed

class ReportKeys {

    /**
     * All keys in this class are decoded together the first time EventKeys is initialized, not one
     * by one on use; if any decode call throws, class initialization fails and later accesses fail
     * with it.
     */
    class EventKeys {
        companion object {
            /**
             * Each key is decoded once and the same string is reused on every later read.
             */
            @JvmField
            val keyEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyTime = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyType = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyState = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyScreen = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyUser = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyAction = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyCount = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyFlag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyExtra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyTarget =   StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyReserved = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keySession = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyDevice = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyVersion = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyRegion = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyLanguage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyOs = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyModel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyBrand = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyNetwork = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyCarrier = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyPlatform = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyEntry = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyPage =   StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyReferrer = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val keyDuration =   StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val keyError =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }


    /**
     * launchType 1 and resumeType 2 match the literal codes EventReporter2 passes for launch and
     * resume; the other codes it uses (3 to 6) have no constant here.
     */
    class EventTypes {
        companion object {
            const val launchType = 1
            const val resumeType = 2

        }
    }

    /**
     * Decoded once when ReportKeys itself is initialized, apart from the nested classes.
     */
    companion object {
        @JvmField
        val defaultKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
