package co.classplus.app.data.model.wellenia.cards

class FetchCardsResponseModel
