/*
 * Declares AddShipmentAddressModel as an empty class with no members.
 */
package co.classplus.app.ui.common.videostore.batchdetail.overview

class AddShipmentAddressModel
