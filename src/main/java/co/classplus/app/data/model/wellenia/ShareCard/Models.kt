package co.classplus.app.data.model.wellenia.ShareCard

class ShareCardBaseResponseModel
