/*
 * Declares CreateLeadResponse and EzCreditSchemesResponse, empty classes holding no data.
 */
package co.classplus.app.data.model.payments.ezcredit

class CreateLeadResponse
class EzCreditSchemesResponse
