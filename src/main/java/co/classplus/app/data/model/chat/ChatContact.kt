package co.classplus.app.data.model.chat

/** One person the signed-in user can start a chat with, as the contacts list shows it. */
data class ChatContact(
    val id: Int = 0,
    val name: String? = null,
    val mobile: String? = null
)
