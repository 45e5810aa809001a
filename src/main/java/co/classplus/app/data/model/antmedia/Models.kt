package co.classplus.app.data.model.antmedia

/**
 * Declares no fields, so no value is read from it.
 */
class TrialClassDeeplinkResponseModel
