/*
 * Declares SurveyResponseModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.kycSurvey

class SurveyResponseModel
