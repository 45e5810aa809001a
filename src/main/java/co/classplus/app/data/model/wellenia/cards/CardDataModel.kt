package co.classplus.app.data.model.wellenia.cards

/** What a home card shows once its own fetch answers: a title and its lines. */
class CardDataModel(
    var title: String? = null,
    var items: List<String>? = null
)
