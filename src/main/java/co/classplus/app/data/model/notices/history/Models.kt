/*
 * Declares GetAnnouncementResponseModel and NoticeHistoryModel, both empty classes.
 */
package co.classplus.app.data.model.notices.history

class GetAnnouncementResponseModel
class NoticeHistoryModel
