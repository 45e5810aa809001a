/*
 * Declares UpgradeProTutorFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.upgradepro

import base.BaseFragment

class UpgradeProTutorFragment : BaseFragment()
