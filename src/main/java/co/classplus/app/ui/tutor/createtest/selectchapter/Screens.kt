/*
 * Declares SelectChapterFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.createtest.selectchapter

import base.BaseFragment

class SelectChapterFragment : BaseFragment()
