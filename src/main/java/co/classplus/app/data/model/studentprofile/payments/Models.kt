/*
 * Declares PaymentsResponseModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.studentprofile.payments

class PaymentsResponseModel
