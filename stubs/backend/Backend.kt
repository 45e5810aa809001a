package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the app's backend: the HTTP API that app/api/ApiService.kt calls. The real server
 * can't be had here, so this small server (JDK com.sun.net.httpserver + Gson) serves the routes the
 * jobs call on a loopback port, over the data in seed.json beside it: it checks tokens, pages,
 * searches, and keeps edits in memory until [reset].
 *
 * Each feature adds its routes in its own file `<Feature>Routes.kt` as an extension
 * `fun Backend.xRoutes() { route("GET", "some/path/{id}") { call -> ok(...) } }` and one line in
 * [FEATURES]; its seed lives under its own top-level key of seed.json (read it with [data]).
 */
class Backend(private val seedFile: File = defaultSeedFile()) {

    /** One request as received: what tests assert on. [status] is set once it is answered. */
    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String
    ) {
        @Volatile var status: Int = 0
        fun header(name: String): String? = headers[name.lowercase()]
        val json: JsonObject? get() = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        override fun toString() = "$method /$path" + (if (query.isEmpty()) "" else "?" + query.entries.joinToString("&")) +
            (if (method == "PUT") " $body" else "") + " -> $status"
    }

    /** A request being answered: its parts plus readers that answer 400 when a part is missing. */
    class Call(val request: Request, val pathParams: Map<String, String>) {
        val method: String get() = request.method
        fun header(name: String) = request.header(name)
        fun query(name: String): String? = request.query[name]
        fun pathParam(name: String): String = pathParams.getValue(name)
        fun intPathParam(name: String): Int = pathParam(name).toIntOrNull() ?: fail(400, "$name must be a number")

        /** An int query parameter, [default] when absent, 400 when not a number. */
        fun intQuery(name: String, default: Int? = null): Int =
            query(name)?.let { it.toIntOrNull() ?: fail(400, "$name must be a number") } ?: default ?: fail(400, "$name is required")

        /** The body as a JSON object (400 when it is not one). */
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(request.body).asJsonObject }.getOrNull() ?: fail(400, "body must be a JSON object")
        }

        /** A form-urlencoded body field. */
        fun field(name: String): String? = parseQuery(request.body)[name]

        /** A JSON body string member (400 when missing or empty). */
        fun bodyString(name: String): String =
            json.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } ?: fail(400, "$name is required")
    }

    /** What a route answers: a status and a JSON body. */
    class Reply(val status: Int, val body: JsonElement?)

    /** Thrown by helpers to answer with an error status; the body is {"message": ..., "status": ...}. */
    class HttpError(val status: Int, message: String) : RuntimeException(message)

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply?)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val activity = AtomicInteger()
    private val inFlight = AtomicInteger()

    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** Every request received since start or [reset], in order. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The live data: a copy of seed.json that routes read and edit. */
    lateinit var data: JsonObject
        private set

    /** Access tokens the server accepts (the seeded user's; sign-in routes may add more). */
    val tokens: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    val port: Int get() = server?.address?.port ?: error("backend not started")
    val baseUrl: String get() = "http://localhost:$port/"

    /** The seeded user (seed.json "user"). */
    val user: JsonObject get() = data.getAsJsonObject("user")

    /** Called with each request once it is answered (the standalone main prints them). */
    @Volatile var onReply: ((Request) -> Unit)? = null

    init {
        reset()
        FEATURES.forEach { it(this) }
        homeCardsRoutes() // last: answers the graph-api calls no feature route took
    }

    /** Reloads the seed (dropping edits) and clears the request log. */
    fun reset() {
        data = readSeed(seedFile)
        tokens.clear()
        tokens.add(user.get("token").asString)
        requests.clear()
    }

    /**
     * Adds a route. [path] is written as in ApiService (leading "/" optional), `{name}` segments are
     * path parameters. A handler that returns null passes the call to the next route of the same
     * method and path (e.g. one route per body query on a shared endpoint); none left gives 404.
     */
    fun route(method: String, path: String, handler: (Call) -> Reply?) {
        routes += Route(method.uppercase(), split(path), handler)
    }

    /** Answers 401 unless [token] is one the server accepts. */
    fun checkToken(token: String?): String {
        if (token.isNullOrEmpty() || token !in tokens) fail(401, "Invalid or expired token")
        return token
    }

    /** Checks the token sent in header [headerName] (as the route declares it in ApiService). */
    fun Call.requireToken(headerName: String = "x-access-token"): String = checkToken(header(headerName))

    /** The `[offset, offset+limit)` slice of [array]; 400 for a negative limit or offset. */
    fun page(array: JsonArray, limit: Int, offset: Int): JsonArray {
        if (limit < 0 || offset < 0) fail(400, "limit and offset must not be negative")
        val out = JsonArray()
        for (i in offset until minOf(array.size(), offset + limit)) out.add(array[i])
        return out
    }

    /** The objects of [array] whose [fields] contain [text] (case-insensitive); all of them for blank text. */
    fun search(array: JsonArray, text: String?, vararg fields: String): JsonArray {
        if (text.isNullOrBlank()) return array
        val out = JsonArray()
        array.filter { item ->
            item.isJsonObject && fields.any { f ->
                item.asJsonObject.get(f)?.takeIf { it.isJsonPrimitive }?.asString?.contains(text.trim(), ignoreCase = true) == true
            }
        }.forEach(out::add)
        return out
    }

    fun ok(body: JsonElement): Reply = Reply(200, body)
    fun ok(body: Any): Reply = Reply(200, gson.toJsonTree(body))

    /** A JSON object from pairs, e.g. `obj("success" to 1, "data" to items)`. */
    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }

    fun start(port: Int = 0): Backend {
        if (server != null) return this
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("localhost"), port), 0).apply {
            executor = pool
            createContext("/") { handle(it) }
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** True when nothing is being answered; [activityCount] changes on every arrival and reply. */
    val isIdle: Boolean get() = inFlight.get() == 0
    val activityCount: Int get() = activity.get()

    private fun handle(exchange: HttpExchange) {
        inFlight.incrementAndGet(); activity.incrementAndGet()
        try {
            val uri = exchange.requestURI
            val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val request = Request(exchange.requestMethod.uppercase(), uri.rawPath.trim('/').let(::decode), parseQuery(uri.rawQuery), headers, body)
            requests += request
            val reply = try {
                dispatch(request)
            } catch (e: HttpError) {
                Reply(e.status, obj("message" to e.message, "status" to e.status))
            } catch (e: Exception) {
                e.printStackTrace()
                Reply(500, obj("message" to e.toString(), "status" to 500))
            }
            request.status = reply.status
            val bytes = reply.body?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            onReply?.invoke(request)
        } finally {
            exchange.close()
            inFlight.decrementAndGet(); activity.incrementAndGet()
        }
    }

    private fun dispatch(request: Request): Reply {
        val segments = split(request.path)
        var otherMethod = false
        var sameMethod = false
        for (route in routes) {
            val params = match(route.segments, segments) ?: continue
            if (route.method != request.method) { otherMethod = true; continue }
            sameMethod = true
            route.handler(Call(request, params))?.let { return it }
        }
        fail(if (otherMethod && !sameMethod) 405 else 404, "No route for ${request.method} /${request.path}")
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((p, s) in pattern.zip(segments)) {
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = s
            else if (p != s) return null
        }
        return params
    }

    companion object {
        /**
         * Every feature's routes, one line each (its file stubs/backend/<Feature>Routes.kt).
         * FEATURE ROUTES: add one line below this marker.
         */
        val FEATURES: List<Backend.() -> Unit> = listOf(
            Backend::cardsRoutes,
            Backend::importTestsRoutes,
            Backend::studyMaterialRoutes,
            Backend::callbackRoutes,
            Backend::downloadRoutes,
            Backend::chatContactsRoutes,
            Backend::enquiryRoutes,
            Backend::otpRoutes,
            Backend::studentTestsRoutes,
            Backend::postersRoutes,
        )

        /** seed.json beside this file; `-Dbackend.seed=<file>` names another. */
        fun defaultSeedFile() = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")

        fun readSeed(file: File = defaultSeedFile()): JsonObject =
            JsonParser.parseString(file.readText()).asJsonObject

        fun fail(status: Int, message: String): Nothing = throw HttpError(status, message)

        private fun split(path: String) = path.trim('/').split('/').filter { it.isNotEmpty() }

        private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

        internal fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
            }
    }
}

/** Standalone: `backend.BackendKt [port] [seed.json]`, default port 8765 (the app's default base URL). */
fun main(args: Array<String>) {
    val backend = Backend(args.getOrNull(1)?.let(::File) ?: Backend.defaultSeedFile()).start(args.getOrNull(0)?.toInt() ?: 8765)
    backend.onReply = { println(it) }
    println("Backend stand-in on ${backend.baseUrl} (Ctrl-C stops it)")
    Thread.currentThread().join()
}
