/*
 * Declares FiltersData, a class with no members of its own.
 */
package co.classplus.app.data.model.chatV2.filters

class FiltersData
