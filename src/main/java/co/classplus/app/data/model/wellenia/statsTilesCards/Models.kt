package co.classplus.app.data.model.wellenia.statsTilesCards

class StatsTilesResponseModel
