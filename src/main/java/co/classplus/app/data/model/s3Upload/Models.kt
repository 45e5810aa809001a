/*
 * Declares UploadResponseModel and UploadResponseModelProfile, both empty classes.
 */
package co.classplus.app.data.model.s3Upload

class UploadResponseModel
class UploadResponseModelProfile
