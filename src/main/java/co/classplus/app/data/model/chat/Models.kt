package co.classplus.app.data.model.chat

class ChatContactApiModel
class CreateConversationResponse
