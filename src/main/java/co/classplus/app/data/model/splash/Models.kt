/*
 * Declares OrgSettingsResponse, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.splash

class OrgSettingsResponse
