package co.classplus.app.data.model.tabs

/** A tab of the study material screen. */
class StudyMaterialTabModel
