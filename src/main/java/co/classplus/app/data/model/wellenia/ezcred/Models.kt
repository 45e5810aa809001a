package co.classplus.app.data.model.wellenia.ezcred

class EzCredCardResposeModel
