package callbacks

import com.thin.downloadmanager.DownloadStatusListenerV1

/** What a download started through helpers.DownloadManagerHelper reports, on the main thread. */
interface DownloadCallback : DownloadStatusListenerV1
