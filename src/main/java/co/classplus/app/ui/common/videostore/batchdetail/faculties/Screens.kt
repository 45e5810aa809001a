/*
 * Declares StoreFacultiesActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.videostore.batchdetail.faculties

import co.classplus.app.ui.base.BaseActivity

class StoreFacultiesActivity : BaseActivity()
