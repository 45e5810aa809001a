/*
 * Declares CustomerFeedbackResponseModel, an empty class with no fields.
 */
package co.classplus.app.data.model.feedback

class CustomerFeedbackResponseModel
