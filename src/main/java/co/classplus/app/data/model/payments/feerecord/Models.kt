/*
 * Declares FeeRecordModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.payments.feerecord

class FeeRecordModel
