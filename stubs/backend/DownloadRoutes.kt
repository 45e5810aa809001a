package backend

/**
 * The file host the download dialog fetches from: GET /files/{name} answers the file's content,
 * seed "downloads"."files"."<name>" (each file is a JSON document); an unknown name is a 404.
 */
fun Backend.downloadRoutes() {
    route("GET", "/files/{name}") { call ->
        val name = call.pathParam("name")
        val file = data.getAsJsonObject("downloads")?.getAsJsonObject("files")?.get(name)
            ?: Backend.fail(404, "No file $name")
        ok(file)
    }
}
