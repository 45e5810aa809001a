/*
 * Declares DeleteUserApiModel and WebEngageUserDataResponseModel, both empty classes.
 */
package co.classplus.app.data.model.user

class DeleteUserApiModel
class WebEngageUserDataResponseModel
