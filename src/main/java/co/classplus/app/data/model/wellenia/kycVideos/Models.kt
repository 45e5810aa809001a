package co.classplus.app.data.model.wellenia.kycVideos

class KycVideoCardResposeModel
