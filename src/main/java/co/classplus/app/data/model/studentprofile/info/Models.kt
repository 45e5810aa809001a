/*
 * Declares InfoResponseModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.studentprofile.info

class InfoResponseModel
