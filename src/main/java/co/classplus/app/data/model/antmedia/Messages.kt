package co.classplus.app.data.model.antmedia

/**
 * One live-class chat message. [type] is a types.MessageType ordinal; [time] is epoch millis as
 * text, or a time already written out ("10:30 AM"). A private message is seen only by the tutors.
 */
data class Messages(
    var senderId: String = "",
    var message: String = "",
    var senderName: String = "",
    var type: Int = 0,
    var time: String = "",
    var isPrivate: Boolean = false
)
