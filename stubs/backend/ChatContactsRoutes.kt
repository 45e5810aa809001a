package backend

import com.google.gson.JsonArray

/**
 * Chat contacts: GET conversationContacts (ApiService.getConversationContacts) answers
 * `{contacts: [...]}`, the people the signed-in user can chat with: seed "chatContacts"."<user id>".
 * A user with no entry has no contacts.
 */
fun Backend.chatContactsRoutes() {
    route("GET", "conversationContacts") { call ->
        call.requireToken()
        val contacts = data.getAsJsonObject("chatContacts").get(user.get("id").asString) as? JsonArray ?: JsonArray()
        ok(obj("contacts" to contacts))
    }
}
