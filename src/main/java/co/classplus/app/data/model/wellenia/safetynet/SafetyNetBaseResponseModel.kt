package co.classplus.app.data.model.wellenia.safetynet

/** The Play Integrity settings the feed's safety net card answers. */
class SafetyNetBaseResponseModel(var data: SafetyNetData? = null) {

    /**
     * Every setting is nullable; a null isPlayIntegrityOn is neither on nor off.
     */
    class SafetyNetData(
        var apiKey: String? = null,
        var nonce: String? = null,
        var isPlayIntegrityOn: Boolean? = null,
        var projectId: String? = null
    )
}
