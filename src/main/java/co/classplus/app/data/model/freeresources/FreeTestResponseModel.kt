package co.classplus.app.data.model.freeresources

/** One page of importable tests. */
class FreeTestResponseModel(val responseData: ResponseData? = null) {
    /**
     * testFolderList may be null; callers must handle that as well as empty.
     */
    class ResponseData(val testFolderList: ArrayList<TestFolderListItem>? = null)
}
