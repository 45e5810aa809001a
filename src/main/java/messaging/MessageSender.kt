package messaging

import co.classplus.app.data.model.antmedia.Messages
import session.LiveSessionManager

/** Sends the user's chat messages in the live class. */
object MessageSender {
    /**
     * Fills in the sender (the session's user) and the time, and hands [message] to the session.
     * In a private chat a student's message is private (seen by the tutors only); a tutor's is not.
     */
    @JvmStatic
    fun send(message: Messages, isPrivate: Boolean, isTutor: Boolean) {
        val session = LiveSessionManager.instance()
        // The session's current user, empty until setUser has been called.
        message.senderId = session.userId()
        message.senderName = session.userName()
        message.time = System.currentTimeMillis().toString()
        // Only a student's message in a private chat is private. A tutor's stays visible to all,
        // even there.
        message.isPrivate = isPrivate && !isTutor
        session.addMessage(message)
    }
}
