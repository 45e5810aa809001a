/*
 * Declares three empty classes here, none with fields or methods.
 */
package co.classplus.app.data.model.freeresources

class FolderDetailModel
class MultilevelFolderResponse
class NewAddedTagModel
