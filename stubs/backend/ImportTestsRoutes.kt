package backend

import com.google.gson.JsonArray

/**
 * The import-test picker's two lists (ApiService.getShareableTests / getSharedFolderChildren), both
 * under the `x-wl-access-token` header: the tests of seed "importTests"."folders"[id] (every
 * folder's tests when no folder is named), filtered by `search` on the name and paged with
 * `limit`/`offset`, as `{responseData: {testFolderList: [...]}}`. An unknown folder is a 404.
 */
fun Backend.importTestsRoutes() {
    fun testsPage(call: Backend.Call): Backend.Reply {
        call.requireToken("x-wl-access-token")
        val folders = data.getAsJsonObject("importTests").getAsJsonArray("folders").map { it.asJsonObject }
        val folderId = call.pathParams["folderId"]
        val tests = JsonArray()
        folders.filter { folderId == null || it.get("id").asString == folderId }
            .ifEmpty { Backend.fail(404, "No folder $folderId") }
            .forEach { tests.addAll(it.getAsJsonArray("tests")) }
        val found = search(tests, call.query("search"), "name")
        val page = page(found, call.intQuery("limit", 20), call.intQuery("offset", 0))
        return ok(obj("responseData" to obj("testFolderList" to page)))
    }
    route("GET", "tutor/api/v2/diy/shared-test/shareable-list/{folderId}", ::testsPage)
    route("GET", "tutor/api/v2/diy/shared-test/shareable-list", ::testsPage)
    route("GET", "tutor/api/v2/folder/diy/childrens/{folderId}") { call -> call.intQuery("isDiyBatch", 0); testsPage(call) }
    route("GET", "tutor/api/v2/folder/diy/childrens") { call -> call.intQuery("isDiyBatch", 0); testsPage(call) }
}
