/*
 * Declares BatchInfoFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createbatch.batchinfo

import base.BaseFragment

class BatchInfoFragment : BaseFragment()
