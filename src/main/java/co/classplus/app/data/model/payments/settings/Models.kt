/*
 * Declares FeeSettingsModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.payments.settings

class FeeSettingsModel
