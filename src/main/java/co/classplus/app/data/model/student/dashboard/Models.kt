package co.classplus.app.data.model.student.dashboard

class StudentBatchTestModel
class StudentDashboardModel
