/*
 * Declares BatchSettingsModel and BatchTabsOrderSettings as empty classes without members.
 */
package co.classplus.app.data.model.batch.settings

class BatchSettingsModel
class BatchTabsOrderSettings
