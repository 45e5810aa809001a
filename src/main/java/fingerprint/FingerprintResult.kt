package fingerprint

/** A computed device fingerprint: [response] is the hex SHA-256 of the device signals. */
class FingerprintResult(val response: String)
