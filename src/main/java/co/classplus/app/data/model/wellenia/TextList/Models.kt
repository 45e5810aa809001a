package co.classplus.app.data.model.wellenia.TextList

class TextListBaseResponseModel
