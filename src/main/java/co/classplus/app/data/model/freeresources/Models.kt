package co.classplus.app.data.model.freeresources

class FolderDetailModel
class FreeTestResponseModel
class MultilevelFolderResponse
class NewAddedTagModel
class TagsListModel
