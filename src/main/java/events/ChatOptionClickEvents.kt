package events

/** What a tutor picked in a chat message's options. */
sealed class ChatOptionClickEvents {
    /** Pin the message's [text] for the class. */
    data class PinMessage(val text: String) : ChatOptionClickEvents()

    /** Block ([flag] true) or unblock the sender [id] from chatting. */
    data class ChatOption(val id: String, val flag: Boolean) : ChatOptionClickEvents()
}
