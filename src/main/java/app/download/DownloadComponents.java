/*
 * Holds the repository and the two notification ids that a DownloadManager subclass supplies
 * through createComponents; the manager reads all three fields directly.
 */
package app.download;

public class DownloadComponents {
    public DownloadRepository repository;
    public int progressNotificationId;
    public int downloadNotificationId;

    public DownloadComponents(DownloadRepository repository, int downloadNotificationId, int progressNotificationId) {
        this.repository = repository;
        this.downloadNotificationId = downloadNotificationId;
        this.progressNotificationId = progressNotificationId;
    }
}
