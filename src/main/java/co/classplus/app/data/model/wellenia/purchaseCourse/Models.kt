package co.classplus.app.data.model.wellenia.purchaseCourse

class PurchaseCourseResponseModel
