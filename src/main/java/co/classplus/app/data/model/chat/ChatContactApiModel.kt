package co.classplus.app.data.model.chat

/** Answer of conversationContacts: the people the signed-in user can chat with. */
class ChatContactApiModel(val contacts: ArrayList<ChatContact> = ArrayList())
