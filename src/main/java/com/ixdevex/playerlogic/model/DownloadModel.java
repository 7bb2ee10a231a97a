/*
 * Carries a song id, cover URL and ticket between Android components through Parcelable. The
 * public constructor sets only the id and URL, and setTicket can add the ticket later.
 * writeToParcel and the private Parcel constructor move all three fields.
 */
package com.ixdevex.playerlogic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadModel implements Parcelable {

  private int songId;
  private String coverUrl;
  private String ticket;

  public static final Parcelable.Creator<DownloadModel> CREATOR =
      new Parcelable.Creator<DownloadModel>() {
        @Override
        public DownloadModel createFromParcel(Parcel in) {
          return new DownloadModel(in);
        }

        @Override
        public DownloadModel[] newArray(int size) {
          return new DownloadModel[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Fields go out as int, string, string, and the private Parcel constructor reads them back in
    // that same order. Changing one side alone would misread every later field.
    out.writeInt(songId);
    out.writeString(coverUrl);
    out.writeString(ticket);
  }

  /**
   * The ticket stays null here, and the Parcel string calls write and read a null ticket back as
   * null.
   */
  public DownloadModel(int songId, String coverUrl) {
    this.songId = songId;
    this.coverUrl = coverUrl;
  }

  private DownloadModel(Parcel in) {
    songId = in.readInt();
    coverUrl = in.readString();
    ticket = in.readString();
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public int getSongId() {
    return songId;
  }

  public void setTicket(String ticket) {
    this.ticket = ticket;
  }

  @Override
  public String toString() {
    return "DownloadModel{"
        + "songId="
        + songId
        + ", coverUrl='"
        + coverUrl
        + '\''
        + ", ticket='"
        + ticket
        + '\''
        + '}';
  }
}
