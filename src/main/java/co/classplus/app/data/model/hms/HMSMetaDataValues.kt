package co.classplus.app.data.model.hms

/**
 * The live class's shared state: hand raise allowed ([hr]), private chat ([pc]), chat enabled
 * ([chat]), the pinned message and the ids of the students blocked from chatting.
 */
data class HMSMetaDataValues(
    val hr: Boolean = false,
    val pc: Boolean = false,
    val chat: Boolean = true,
    val pin: Pin? = null,
    val blocked: ArrayList<String>? = null
) {
    /** The pinned message [m] and when it was pinned [t]: epoch millis as text, or a time with AM/PM. */
    data class Pin(val m: String = "", val t: String = "")
}
