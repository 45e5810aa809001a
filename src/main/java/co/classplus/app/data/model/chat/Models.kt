/*
 * Declares CreateConversationResponse, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.chat

class CreateConversationResponse
