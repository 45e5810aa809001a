package co.classplus.app.data.model.callnhelp

/** The confirmation texts and icon the server sends for a callback request. */
class CallbackRequestData(val headingText: String? = null, val messageIcon: String? = null, val subHeadingText: String? = null)
