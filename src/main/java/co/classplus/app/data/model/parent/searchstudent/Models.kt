/*
 * Declares SearchStudentModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.parent.searchstudent

class SearchStudentModel
