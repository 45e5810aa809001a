package backend

import com.google.gson.JsonArray

/**
 * Study material: GET v2/tags (ApiService.getTags) answers seed "studyMaterial"."tags" as
 * `{tagsList: {list: [{id, name}]}}`: with `default=1` the default tags too, and the tags of
 * `batchCode` (those of no batch when it is empty). GET v3/resource/video/status/{youtubeKey} with
 * `type` and `orgId` (ApiService.getVideoStatusByType) answers the matching seed video's
 * `{status}`; an unknown key (or another organisation's) is a 404.
 */
fun Backend.studyMaterialRoutes() {
    route("GET", "v2/tags") { call ->
        call.requireToken()
        val withDefault = call.intQuery("default", 0) == 1
        val batchCode = call.query("batchCode").orEmpty()
        val list = JsonArray()
        data.getAsJsonObject("studyMaterial").getAsJsonArray("tags").map { it.asJsonObject }.filter { tag ->
            if (tag.get("isDefault")?.asInt == 1) withDefault
            else (tag.get("batchCode")?.asString ?: "") == batchCode
        }.forEach { list.add(obj("id" to it.get("id").asInt, "name" to it.get("name").asString)) }
        ok(obj("tagsList" to obj("list" to list)))
    }
    route("GET", "v3/resource/video/status/{youtubeKey}") { call ->
        val type = call.query("type") ?: return@route null
        call.requireToken()
        val key = call.pathParam("youtubeKey")
        val orgId = call.intQuery("orgId")
        val video = data.getAsJsonObject("studyMaterial").getAsJsonArray("videos").map { it.asJsonObject }.firstOrNull {
            it.get("youtubeKey").asString == key && it.get("type").asString == type && it.get("orgId").asInt == orgId
        } ?: Backend.fail(404, "No video $key")
        ok(obj("status" to video.get("status").asString))
    }
}
