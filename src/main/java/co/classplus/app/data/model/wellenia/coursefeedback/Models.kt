package co.classplus.app.data.model.wellenia.coursefeedback

class CourseFeedbackBaseResponseModel
