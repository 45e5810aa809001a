/*
 * Declares AddFacultyContactsModel and TutorDashboardModel, both empty classes without members.
 */
package co.classplus.app.data.model.tutordashboard

class AddFacultyContactsModel
class TutorDashboardModel
