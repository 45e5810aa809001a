package co.classplus.app.data.model.wellenia.Info

class InfoBaseResponseModel
