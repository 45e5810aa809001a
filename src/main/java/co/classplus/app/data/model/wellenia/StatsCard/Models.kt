package co.classplus.app.data.model.wellenia.StatsCard

class StatsCardBaseResponseModel
