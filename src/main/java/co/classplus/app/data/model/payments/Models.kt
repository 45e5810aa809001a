/*
 * Declares SendReminderModel and TutorBankDetailsModel, both empty classes without members.
 */
package co.classplus.app.data.model.payments

class SendReminderModel
class TutorBankDetailsModel
