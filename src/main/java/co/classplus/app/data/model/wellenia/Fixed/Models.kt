package co.classplus.app.data.model.wellenia.Fixed

class FixedBaseResponseModel
