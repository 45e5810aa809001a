package co.classplus.app.data.model.wellenia.revampModels

/** The "your schedule" reply handed to its callback; responseStatus is 0 on success, 1 on failure. */
class ItemYourScheduleCardResponseModel(var responseStatus: Int? = null)
