/*
 * A Realm record for one image URL, with a downloaded flag and a counter of occurrences that
 * callers read and write through the accessors.
 */
package com.ixdevex.timmusicutils.entity.database;

import io.realm.RealmObject;

public class ImageDownload extends RealmObject {

    private String url;
    private boolean downloaded;
    /**
     * Plain counter; nothing here changes it except setOccurrences.
     */
    private int occurrences;

    public ImageDownload() {
    }

    public String getUrl() {
        return url;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getOccurrences() {
        return occurrences;
    }

    public void setOccurrences(int occurrences) {
        this.occurrences = occurrences;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ImageDownload{");
        sb.append("url='").append(url).append('\'');
        sb.append(", downloaded=").append(downloaded);
        sb.append(", occurrences=").append(occurrences);
        sb.append('}');
        return sb.toString();
    }
}
