/*
 * Declares StudyMaterialFragment as a BaseFragment subclass with no members.
 */
package co.classplus.app.ui.common.freeresources.studymaterial

import base.BaseFragment

class StudyMaterialFragment : BaseFragment()
