package co.classplus.app.ui.antmedia.ui.session

/** Hand-raise steps of a live session: requested, accepted by the tutor, lowered. */
enum class SessionEvent { HR_REQ, HR_ACC, HR_CANCEL }
