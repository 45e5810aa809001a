/*
 * Declares GradeResponse, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.gradingSetting

class GradeResponse
