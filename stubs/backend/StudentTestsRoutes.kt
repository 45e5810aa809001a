package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Student tests: GET students/dashboard (ApiService.getStudentDashboard) answers
 * `{studentDashboard: {totalTests, batchList: [{name, batchCode}]}}` over seed
 * "studentTests"."batches"; GET students/dashboard/batches/{batchCode}
 * (getStudentBatchDashboard) answers `{testsList: [...]}`, the batch's tests, none for a batch
 * code the seed doesn't hold.
 */
fun Backend.studentTestsRoutes() {
    fun batches() = data.getAsJsonObject("studentTests").getAsJsonArray("batches").map { it.asJsonObject }

    route("GET", "students/dashboard") { call ->
        call.requireToken()
        val batchList = JsonArray()
        batches().forEach { batchList.add(obj("name" to it.get("name").asString, "batchCode" to it.get("batchCode").asString)) }
        val total = batches().sumOf { it.getAsJsonArray("tests").size() }
        ok(obj("studentDashboard" to obj("totalTests" to total, "batchList" to batchList)))
    }

    route("GET", "students/dashboard/batches/{batchCode}") { call ->
        call.requireToken()
        val code = call.pathParam("batchCode")
        val batch: JsonObject? = batches().firstOrNull { it.get("batchCode").asString == code }
        ok(obj("testsList" to (batch?.getAsJsonArray("tests") ?: JsonArray())))
    }
}
