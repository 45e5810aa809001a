/*
 * Declares ArchiveBatchesResponse and BatchesListingModel as classes with no members.
 */
package co.classplus.app.data.model.batchV2

class ArchiveBatchesResponse
class BatchesListingModel
