package co.classplus.app.data.model.wellenia.gamesListing

class GamesCardResposeModel
