/*
 * The stand-in backend: one small working replacement for the servers that the app calls and that
 * can't be had here (identity and sign-in, the app's REST backends, content, ...). It is no part of
 * the app: it is compiled with the tests, and started by the tests that need it and by the start
 * command (src/test/java/backend/BackendRunner.kt).
 *
 * It answers HTTPS (port 443) and HTTP (port 80) on the loopback address that this work tree's
 * hosts file names (target/backend/hosts, the run's jdk.net.hosts.file) for each host in the file
 * `hosts` beside it, with the certificate that the run trusts (target/backend/backend.p12). Each API
 * area is a file here that registers its routes and starts from its data file beside it
 * (`<area>.json`); it checks each request and answers from its state, and what a call changes is
 * kept for the rest of the run.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object Backend {

    /** The API areas: each registers its routes when the backend starts. */
    private val areas: List<() -> Unit> = listOf(
        Identity::register,
        Redpoint::register,
        Chat::register,
        Feedback::register,
        Checkout::register,
        Profiles::register,
        Hotels::register, Reservations::register, Extras::register,
        RoomControls::register,
        Housekeeping::register,
        Contentful::register,
        RemoteConfig::register,
        Countries::register,
        Fnb::register,
        Booking::register,
        Passport::register,
        Membership::register, Art::register,
        Website::register,
        Checkin::register,
    )

    val gson: Gson = GsonBuilder().serializeNulls().create()
    val dir = File(System.getProperty("basedir", "."), "stubs/backend")
    private val routes = mutableListOf<Route>()
    private var started = false

    /** What the stand-in would send by mail, newest last (it sends none). */
    val mails = mutableListOf<String>()

    @Synchronized
    fun start() {
        if (started) return
        areas.forEach { it() }
        val hostsFile = File(System.getProperty("jdk.net.hosts.file") ?: error("no jdk.net.hosts.file is set"))
        val address = InetAddress.getByName(hostsFile.readLines().first { it.isNotBlank() }.substringBefore(' '))
        val executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        // The TLS classes are set up now, without the security provider that a test's sandbox adds
        // (Conscrypt, which an earlier test of the same JVM may have added already).
        val sandboxProviders = java.security.Security.getProviders().withIndex().filter { it.value.name == "Conscrypt" }
        sandboxProviders.forEach { java.security.Security.removeProvider(it.value.name) }
        val ssl = try {
            sslContext().apply { createSSLEngine().session }
        } finally {
            sandboxProviders.forEach { java.security.Security.insertProviderAt(it.value, it.index + 1) }
        }
        HttpsServer.create(InetSocketAddress(address, 443), 64).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/", ::serve)
            this.executor = executor
            start()
        }
        HttpServer.create(InetSocketAddress(address, 80), 64).apply {
            createContext("/", ::serve)
            this.executor = executor
            start()
        }
        started = true
        println("backend: serving ${hostsFile.readLines().count { it.isNotBlank() }} hosts at ${address.hostAddress}")
    }

    /** Answers [method] requests to [host] whose path matches [path]; `{name}` matches one segment. */
    fun route(method: String, host: String, path: String, handle: (Call) -> Reply) {
        routes += Route(method, host, path.trim('/').split('/'), handle)
    }

    /** The data file of an area, as it stands in `<name>.json` beside this file. */
    fun data(name: String): JsonElement = File(dir, "$name.json").reader().use { JsonParser.parseReader(it) }

    private fun sslContext(): SSLContext {
        val password = System.getProperty("javax.net.ssl.trustStorePassword", "backend").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("javax.net.ssl.trustStore")).use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance("SunX509").apply { init(keyStore, password) }
        return SSLContext.getInstance("TLS", "SunJSSE").apply { init(keys.keyManagers, null, null) }
    }

    private fun serve(exchange: HttpExchange) {
        val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val uri = exchange.requestURI
        val segments = uri.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val reply = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(this) {
                val matches = routes.filter { it.host == host && it.params(segments) != null }
                val route = matches.filter { it.method == exchange.requestMethod }.minByOrNull { it.pattern.count { part -> part.startsWith("{") } }
                    ?: throw Refused(if (matches.isEmpty()) 404 else 405, "no route")
                route.handle(Call(exchange.requestMethod, host, segments, query(uri.rawQuery),
                    exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
                    body, route.params(segments)!!))
            }
        } catch (refused: Refused) {
            Reply(refused.status, gson.toJson(mapOf("error" to refused.error, "error_description" to refused.message)))
        } catch (error: Exception) {
            error.printStackTrace()
            Reply(500, gson.toJson(mapOf("error" to error.toString())))
        }
        println("backend: ${exchange.requestMethod} $host${uri.rawPath} -> ${reply.status}")
        reply.stream?.let { stream ->
            // A stream is written outside the lock, on this exchange's own thread, until the client leaves.
            exchange.responseHeaders.add("Content-Type", reply.type)
            exchange.sendResponseHeaders(reply.status, 0)
            runCatching { exchange.responseBody.use(stream) }
            return
        }
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Route(val method: String, val host: String, val pattern: List<String>, val handle: (Call) -> Reply) {
        fun params(segments: List<String>): Map<String, String>? {
            if (segments.size != pattern.size) return null
            val params = mutableMapOf<String, String>()
            pattern.zip(segments).forEach { (part, segment) ->
                when {
                    part.startsWith("{") -> params[part.trim('{', '}')] = segment
                    !part.equals(segment, ignoreCase = true) -> return null
                }
            }
            return params
        }
    }
}

/** A request, with what its handler reads of it. */
class Call(
    val method: String,
    val host: String,
    val segments: List<String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val params: Map<String, String>,
) {
    /** The body as JSON (an object), or as a form. */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { throw Refused(400, "the body is no JSON object") }
    }
    val form: Map<String, String> by lazy { query(body) }

    /** A field of the JSON or form body that the call needs. */
    fun field(name: String): String =
        (if (headers["content-type"].orEmpty().startsWith("application/x-www-form-urlencoded")) form[name]
        else json.get(name)?.takeUnless { it.isJsonNull }?.asString)
            ?.takeIf { it.isNotBlank() } ?: throw Refused(400, "$name is missing", "invalid_request")

    /** The user whose token (issued by the stand-in) the call carries. */
    fun user(): JsonObject {
        val token = headers["authorization"]?.removePrefix("Bearer ") ?: ""
        val claims = Tokens.verify(token) ?: throw Refused(401, "no valid token", "invalid_token")
        return Users.byId(claims.get("sub").asString) ?: throw Refused(401, "no such user", "invalid_token")
    }
}

class Reply(val status: Int, val body: String, val type: String = "application/json", val headers: Map<String, String> = emptyMap(),
    val bytes: ByteArray = body.toByteArray(), val stream: ((java.io.OutputStream) -> Unit)? = null)

/** A request that the stand-in refuses, answered with [status] and an OAuth-style error body. */
class Refused(val status: Int, message: String, val error: String = "request_refused") : Exception(message)

fun ok(body: Any? = null, status: Int = 200) =
    Reply(status, if (body == null) "" else Backend.gson.toJson(body))

fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }

private fun query(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
