package co.classplus.app.data.model.common.deeplink

/** A deeplink: the screen it opens and up to two parameters (for the feed, paramOne is the URL it calls). */
class DeeplinkModel {
    /**
     * All three may be null; a deeplink can carry neither parameter.
     */
    var screen: String? = null
    var paramOne: String? = null
    var paramTwo: String? = null
}
