package co.classplus.app.data.model.wellenia.cards

/** The home card list: `{"data": {"withAuth": {"cards": [...]}, "isFromRenderedData": false}}`. */
class FetchCardsResponseModel(var data: FetchCardsData? = null) {

    /**
     * Both fields may be null when the response leaves them out.
     */
    class FetchCardsData(var withAuth: WithAuth? = null, var isFromRenderedData: Boolean? = null)

    /**
     * cards is null when the response has no cards field; check it before iterating.
     */
    class WithAuth(var cards: List<CardsItem>? = null)
}

/** One card of the home list: its type picks the fetch, which sends its query and cacheKey. */
class CardsItem(
    var type: String? = null,
    var query: String? = null,
    var cacheKey: String? = null
)
