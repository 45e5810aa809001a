package backend

/**
 * The card feed's first call: POST /cams/graph-api without `cacheKey` (ApiService.fetchCardsOrder),
 * body `{query, variables: {token, studentId?}}`. Answers the home card list, seed "cards"."home",
 * written in FetchCardsResponseModel's shape `{"data": {"withAuth": {"cards": [...]}, ...}}`.
 */
fun Backend.homeCardsRoutes() {
    route("POST", "/cams/graph-api") { call ->
        if (call.query("cacheKey") != null) return@route null
        val variables = call.json.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject
        checkToken(variables?.get("token")?.takeIf { it.isJsonPrimitive }?.asString)
        call.bodyString("query")
        ok(data.getAsJsonObject("cards")?.get("home") ?: Backend.fail(500, "seed.json has no cards.home"))
    }
}
