/*
 * Declares JoinHmsSessionResponseV3, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.hms.v3

class JoinHmsSessionResponseV3
