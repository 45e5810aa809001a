/*
 * Declares BottomTabsResponse, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.tabs

class BottomTabsResponse
