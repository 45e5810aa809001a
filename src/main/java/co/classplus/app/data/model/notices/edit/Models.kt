/*
 * Declares NoticeHistoryEditModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.notices.edit

class NoticeHistoryEditModel
