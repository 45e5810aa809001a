/*
 * Declares OfflineActivityResponse, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.offline

class OfflineActivityResponse
