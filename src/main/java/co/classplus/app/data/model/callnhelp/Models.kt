package co.classplus.app.data.model.callnhelp

