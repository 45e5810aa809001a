package co.classplus.app.data.model.wellenia.EmptyResource

class EmptyResourceBaseResponseModel
