/*
 * Declares FetchStoreTabsResponseModel, an empty class with no members.
 */
package co.classplus.app.data.model.dynamicStore

class FetchStoreTabsResponseModel
