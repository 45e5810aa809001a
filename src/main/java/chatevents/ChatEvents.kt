package chatevents

/** Posted on the live session's event bus when the tutor turns the class chat on. */
class ChatEnabledEvent

/** Posted on the live session's event bus when the tutor turns the class chat off. */
class ChatDisabledEvent
