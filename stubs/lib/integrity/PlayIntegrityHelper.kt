package integrity

import data.DataManager

/**
 * Stand-in for the app's Play Integrity helper. Play Integrity is a Google service that can't be
 * had here, so this keeps the configuration the feed's safety net card sends and makes no
 * attestation.
 */
object PlayIntegrityHelper {

    class Configuration(val apiKey: String, val nonce: String, val isPlayIntegrityOn: Boolean?, val projectId: String)

    /** The last configuration given, null until the safety net card answers. */
    var configuration: Configuration? = null
        private set

    fun configure(dataManager: DataManager, apiKey: String, nonce: String, isPlayIntegrityOn: Boolean?, projectId: String) {
        configuration = Configuration(apiKey, nonce, isPlayIntegrityOn, projectId)
    }
}
