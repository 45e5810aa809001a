/*
 * Declares DeviceAttestationResponse and SafetynetData, both empty classes without members.
 */
package co.classplus.app.data.model.safetynet

class DeviceAttestationResponse
class SafetynetData
