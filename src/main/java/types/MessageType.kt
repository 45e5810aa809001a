package types

/** Whether a chat row is someone else's message or the user's own. */
enum class MessageType { INCOMING_MESSAGE, OUTGOING_MESSAGE }
