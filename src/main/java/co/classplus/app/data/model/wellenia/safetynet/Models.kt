package co.classplus.app.data.model.wellenia.safetynet

class SafetyNetBaseResponseModel
