/*
 * Declares six empty batch list classes; only BatchDetailResponseModel is generic over T.
 */
package co.classplus.app.data.model.batch.list

class BatchBaseListModel
class BatchDetailResponseModel<T>
class BatchList
class BatchListModel
class GetBatchesModel
class TotalBatchesModel
