/*
 * Declares CategoryListingActivity as a BaseActivity subclass with no members.
 */
package co.classplus.app.ui.common.videostore.categoryListing

import co.classplus.app.ui.base.BaseActivity

class CategoryListingActivity : BaseActivity()
