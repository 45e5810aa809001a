/*
 * Declares EditUserProfile as an empty class with no supertype or members.
 */
package co.classplus.app.ui.common.edituserprofile

class EditUserProfile
