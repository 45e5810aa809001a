package js

import com.thin.downloadmanager.DownloadStatusListenerV1

/** What a download started through lg.DownloadManagerHelper reports, on the main thread. */
interface DownloadCallback : DownloadStatusListenerV1
