package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom

/**
 * OTP sessions, standing in for the backend's OTP service and its SMS / mail gateway:
 * - POST v2/otp/generate and v2/otp/retry (ApiService.generateOtp / retryOtp) with `{mobile}` or
 *   `{email}` start a session with a random code of seed "otp"."codeLength" digits and answer
 *   `{sessionId, message}`. The gateway is a device here: the code is printed and kept
 *   ([otpCode] reads it).
 * - POST v2/users/verify (ApiService.verifyUserAsync) with `{sessionId, otp}` answers 200 for the
 *   right code (the session is then used up), 400 for a wrong one, and 406 once the wrong tries
 *   reach "maxWrongTries" (the session is then blocked); an unknown session is a 404.
 * Sessions live in seed "otp"."sessions" and are dropped by [Backend.reset].
 */
fun Backend.otpRoutes() {
    route("POST", "v2/otp/generate") { call -> ok(startOtpSession(call)) }
    route("POST", "v2/otp/retry") { call -> ok(startOtpSession(call)) }

    route("POST", "v2/users/verify") { call ->
        val seed = data.getAsJsonObject("otp")
        val sessionId = call.json.get("sessionId")?.takeIf { it.isJsonPrimitive }?.asLong
        val session = otpSessions().map { it.asJsonObject }.firstOrNull { it.get("sessionId").asLong == sessionId }
            ?.takeIf { !it.get("used").asBoolean } ?: Backend.fail(404, seed.get("unknownSession").asString)
        val maxWrongTries = seed.get("maxWrongTries").asInt
        if (session.get("wrongTries").asInt >= maxWrongTries) Backend.fail(406, seed.get("tooManyTries").asString)
        if (call.json.get("otp")?.takeIf { it.isJsonPrimitive }?.asString != session.get("code").asString) {
            val wrongTries = session.get("wrongTries").asInt + 1
            session.addProperty("wrongTries", wrongTries)
            Backend.fail(if (wrongTries >= maxWrongTries) 406 else 400, seed.get(if (wrongTries >= maxWrongTries) "tooManyTries" else "wrongCode").asString)
        }
        session.addProperty("used", true)
        ok(obj("message" to seed.get("verified").asString, "data" to obj("target" to session.get("target").asString)))
    }
}

/** The code of the latest OTP session sent to [target] (a mobile number or an email), if any. */
fun Backend.otpCode(target: String): String? =
    otpSessions().map { it.asJsonObject }.lastOrNull { it.get("target").asString == target }?.get("code")?.asString

private val random = SecureRandom()

private fun Backend.otpSessions(): JsonArray {
    val seed = data.getAsJsonObject("otp")
    return seed.get("sessions") as? JsonArray ?: JsonArray().also { seed.add("sessions", it) }
}

private fun Backend.startOtpSession(call: Backend.Call): JsonObject {
    val seed = data.getAsJsonObject("otp")
    val target = listOf("mobile", "email").firstNotNullOfOrNull { key ->
        call.json.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.takeIf { it.isNotEmpty() }
    } ?: Backend.fail(400, seed.get("targetRequired").asString)
    val code = (1..seed.get("codeLength").asInt).joinToString("") { random.nextInt(10).toString() }
    val sessionIds = otpSessions().map { it.asJsonObject.get("sessionId").asLong }.toSet()
    val sessionId = generateSequence { 100_000L + random.nextInt(900_000) }.first { it !in sessionIds }
    otpSessions().add(obj("sessionId" to sessionId, "target" to target, "code" to code, "wrongTries" to 0, "used" to false))
    println("OTP gateway: code $code sent to $target (session $sessionId)")
    return obj("sessionId" to sessionId, "message" to seed.get("sent").asString)
}
