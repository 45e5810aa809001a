/*
 * Declares StudentListModel and StudentsArrayModel, both empty classes without members.
 */
package co.classplus.app.data.model.studentlist

class StudentListModel
class StudentsArrayModel
