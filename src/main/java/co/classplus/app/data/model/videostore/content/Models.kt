/*
 * Declares GetBatchContentModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.videostore.content

class GetBatchContentModel
