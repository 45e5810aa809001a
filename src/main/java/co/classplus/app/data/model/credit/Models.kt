/*
 * Declares three empty classes: CreditInfoModel, CreditsModel and SmsRechargeResponseModel.
 */
package co.classplus.app.data.model.credit

class CreditInfoModel
class CreditsModel
class SmsRechargeResponseModel
