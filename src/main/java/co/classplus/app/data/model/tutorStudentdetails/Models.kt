/*
 * Declares StudentDetailsModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.tutorStudentdetails

class StudentDetailsModel
