/*
 * Declares EnquiryDetailsFragment, a BaseFragment subclass adding no members or overrides.
 */
package co.classplus.app.ui.tutor.enquiry.enterdetails

import base.BaseFragment

class EnquiryDetailsFragment : BaseFragment()
