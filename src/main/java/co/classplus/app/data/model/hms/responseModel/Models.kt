/*
 * Declares HmsStreamUrlResponse, HybridSessionStudentCount and JoinHMSSessionResponseModel, all
 * three empty.
 */
package co.classplus.app.data.model.hms.responseModel

class HmsStreamUrlResponse
class HybridSessionStudentCount
class JoinHMSSessionResponseModel
