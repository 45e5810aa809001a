package co.classplus.app.data.model.wellenia.Feedback

class FeedbackBaseResponseModel
