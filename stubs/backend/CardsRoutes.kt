package backend

/**
 * The feed's card fetches: POST /cams/graph-api?cacheKey=<card type> (ApiService's card methods),
 * body `{query, variables: {token, studentId?}}`. Answers `{"data": <seed cards.data[cacheKey]>,
 * "newPosition": <the card's place in the home list>}`; an unknown card type is 404, a missing
 * query 400, a bad token 401. Without cacheKey the call is the home list's (HomeCardsRoutes).
 *
 * A card's sub-category choice: PUT to its deeplink's paramOne (seed `v2/users/subCategories`) with
 * `x-access-token`, a JSON object body, kept in the request log; 200.
 */
fun Backend.cardsRoutes() {
    route("POST", "/cams/graph-api") { call ->
        val cacheKey = call.query("cacheKey") ?: return@route null
        val variables = call.json.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject
        checkToken(variables?.get("token")?.takeIf { it.isJsonPrimitive }?.asString)
        call.bodyString("query")
        val cards = data.getAsJsonObject("cards")
        val card = cards.getAsJsonObject("data")?.get(cacheKey) ?: Backend.fail(404, "Unknown card type $cacheKey")
        val home = cards.getAsJsonObject("home")?.getAsJsonObject("data")?.getAsJsonObject("withAuth")?.getAsJsonArray("cards")
        val newPosition = home?.indexOfFirst { it.asJsonObject.get("cacheKey")?.asString == cacheKey }?.takeIf { it >= 0 }
        ok(obj("data" to card, "newPosition" to newPosition))
    }
    route("PUT", "v2/users/subCategories") { call ->
        call.requireToken()
        ok(obj("message" to "Saved", "data" to call.json))
    }
}
