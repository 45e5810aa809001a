package co.classplus.app.data.model.grow.common

