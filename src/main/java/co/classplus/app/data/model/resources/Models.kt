/*
 * Declares three empty classes here, none with fields or methods.
 */
package co.classplus.app.data.model.resources

class AddBatchVideoResponseModel
class FreeResourceV2ApiModel
class YoutubeItemModel
