package co.classplus.app.data.model.wellenia.cards

/**
 * The answer to one card's fetch: the card's data, and the place in the feed the server gives it
 * (null keeps the card where it is).
 */
open class CardResponseModel(
    var data: CardDataModel? = null,
    var newPosition: Int? = null
)
