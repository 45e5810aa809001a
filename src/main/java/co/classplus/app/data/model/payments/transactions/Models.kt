/*
 * Declares four empty summary and transaction classes, none with fields or methods.
 */
package co.classplus.app.data.model.payments.transactions

class FeeTransactionModel
class PaidSummaryModel
class UnpaidSummaryModel
class UpcomingSummaryModel
