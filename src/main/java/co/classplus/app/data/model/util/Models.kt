/*
 * Declares BlockedPackagesResponseModel, an empty class with no fields or methods.
 */
package co.classplus.app.data.model.util

class BlockedPackagesResponseModel
