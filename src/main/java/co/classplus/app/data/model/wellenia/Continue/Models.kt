package co.classplus.app.data.model.wellenia.Continue

class ContinueBaseResponseModel
