package co.classplus.app.data.model.callnhelp

/** The answer to a callback request. */
class CallbackRequestResponse(val data: CallbackRequestData? = null)
