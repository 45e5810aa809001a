package co.classplus.app.data.model.wellenia.FocusContent

class FocusContentBaseResponseModel
