package co.classplus.app.data.model.wellenia.StaggeredText

class StaggeredTextBaseResponseModel
