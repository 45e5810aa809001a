/*
 * Declares FeeStructureModel and FeeStructurePostModel, both empty classes without members.
 */
package co.classplus.app.data.model.payments.structure

class FeeStructureModel
class FeeStructurePostModel
