package co.classplus.app.data.model.antmedia.createSessionRM

/**
 * Declares no fields, so no value is read from it.
 */
class CreateOVLiveSessionResponseModel
