/*
 * Declares AddStudentErrorModel and TestLinkModel, both empty classes without members.
 */
package co.classplus.app.data.model.student

class AddStudentErrorModel
class TestLinkModel
