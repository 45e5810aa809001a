/*
 * Declares BatchTimingModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.batch.batchtiming

class BatchTimingModel
