/*
 * Declares EditInstallmentActivity and StructureInstallmentsActivity, two BaseActivity subclasses
 * without members.
 */
package co.classplus.app.ui.tutor.feemanagement.structure.installments

import co.classplus.app.ui.base.BaseActivity

class EditInstallmentActivity : BaseActivity()
class StructureInstallmentsActivity : BaseActivity()
