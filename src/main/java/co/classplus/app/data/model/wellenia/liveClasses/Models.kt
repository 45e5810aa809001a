package co.classplus.app.data.model.wellenia.liveClasses

class LiveClassesMainResponseModel
class LiveClassesNewResponseModel
