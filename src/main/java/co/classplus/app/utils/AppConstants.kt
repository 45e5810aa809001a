/*
 * Groups enums whose cases each carry a fixed integer or string code, for example UserType.STUDENT
 * with value 2; SavedOption alone carries no code.
 */
package co.classplus.app.utils

object AppConstants {

    enum class UserType(val value: Int) { TUTOR(1), STUDENT(2), PARENT(3) }

    enum class YesNo(val value: Int) { NO(0), YES(1) }

    enum class TestType(val value: Int) { Online(1), Offline(2) }

    enum class EventName(val eventType: String) { LOGIN_EVENT("login") }

    enum class BankKey(val value: String) { IFSC_CODE("ifscCode") }

    enum class SavedOption { NONE }
}
