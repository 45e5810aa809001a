/*
 * Declares SmsCountModel and SmsDetailsModel, both empty classes without members.
 */
package co.classplus.app.data.model.sms

class SmsCountModel
class SmsDetailsModel
