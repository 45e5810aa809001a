package co.classplus.app.data.model.student.dashboard

