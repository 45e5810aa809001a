package co.classplus.app.data.model.wellenia.inlineVideo

class InlineVideoResponseModel
