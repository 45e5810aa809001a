package backend

import com.google.gson.JsonArray
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Callback requests: POST v3/receiveCallBack (ApiService.requestCallback) with `{phoneNo}` keeps
 * the request (seed "callback"."requests") and answers `{data: {headingText, messageIcon,
 * subHeadingText}}`, the texts of seed "callback" with `{number}` replaced by the number as
 * "+<organisation's country code> <phoneNo>"; the icon is a small PNG as a data URL. A missing or
 * non-numeric number is a 400 with the seed's `invalidNumber` message.
 */
fun Backend.callbackRoutes() {
    route("POST", "v3/receiveCallBack") { call ->
        call.requireToken()
        val seed = data.getAsJsonObject("callback")
        val phoneNo = call.json.get("phoneNo")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        if (phoneNo.length !in 6..15 || !phoneNo.all(Char::isDigit)) Backend.fail(400, seed.get("invalidNumber").asString)
        val number = "+${user.getAsJsonObject("organisation").get("countryISO").asString} $phoneNo"
        (seed.get("requests") as? JsonArray ?: JsonArray().also { seed.add("requests", it) })
            .add(obj("userId" to user.get("id").asInt, "phoneNo" to phoneNo))
        ok(obj("data" to obj(
            "headingText" to seed.get("headingText").asString,
            "messageIcon" to callbackIcon(),
            "subHeadingText" to seed.get("subHeadingText").asString.replace("{number}", number)
        )))
    }
}

/** A green disc, 96 px, as a PNG data URL. */
private fun callbackIcon(): String {
    val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB)
    image.createGraphics().apply {
        setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        color = Color(0x2E, 0x7D, 0x32)
        fillOval(0, 0, 96, 96)
        dispose()
    }
    val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    return "data:image/png;base64," + Base64.getEncoder().encodeToString(png)
}
