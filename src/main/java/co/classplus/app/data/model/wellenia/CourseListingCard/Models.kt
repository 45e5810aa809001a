package co.classplus.app.data.model.wellenia.CourseListingCard

class CourseListingCardBaseResponseModel
