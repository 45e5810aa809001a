package fingerprint

/** Which device signals a fingerprint is made of. */
enum class FingerprintStrength {
    /** Only signals that survive app reinstalls and system updates: hardware and identity. */
    STABLE
}
