/*
 * Declares the three states LOADING, SUCCESS and ERROR as an enum.
 */
package co.classplus.app.ui.base

enum class Status { LOADING, SUCCESS, ERROR }
