/*
 * Four download kinds, each carrying a fixed numeric id from 1 to 4 and a readable description
 * string.
 */
package app.ads;

public enum DownloadType {
    VIDEO_DOWNLOAD(1, "Video Download"),
    IMAGE_DOWNLOAD(2, "Image Download"),
    NOTIFICATION_IMAGE_DOWNLOAD(3, "Notification Image Download"),
    MRAID_IMAGE_DOWNLOAD(4, "MRAID Image Download");

    public final int id;
    public final String description;

    DownloadType(int id, String description) {
        this.id = id;
        this.description = description;
    }
}
