package backend

import com.google.gson.JsonArray

/**
 * Posters: GET v3/posterTemplateCategories (ApiService.getPosterCategories) answers
 * `{marketingFilterTags: [{id, name}]}` from seed "posters"."categories"; GET
 * v3/marketingCollateral?categoryId&limit&offset (getPosters) answers `{data: [...]}`, one page of
 * that category's posters from seed "posters"."items".
 */
fun Backend.postersRoutes() {
    route("GET", "v3/posterTemplateCategories") { call ->
        call.requireToken()
        ok(obj("marketingFilterTags" to data.getAsJsonObject("posters").getAsJsonArray("categories")))
    }

    route("GET", "v3/marketingCollateral") { call ->
        call.requireToken()
        val categoryId = call.intQuery("categoryId")
        val inCategory = JsonArray()
        data.getAsJsonObject("posters").getAsJsonArray("items")
            .filter { it.asJsonObject.get("categoryId").asInt == categoryId }
            .forEach(inCategory::add)
        ok(obj("data" to page(inCategory, call.intQuery("limit"), call.intQuery("offset"))))
    }
}
