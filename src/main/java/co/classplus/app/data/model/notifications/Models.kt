/*
 * Declares NotificationRecipientsModel and NotificationResponseModel, both with no members.
 */
package co.classplus.app.data.model.notifications

class NotificationRecipientsModel
class NotificationResponseModel
