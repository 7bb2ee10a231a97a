/*
 * Groups a song id, a public and a private key held as Base64 strings, a ticket and a success
 * flag. Every field is set in the constructor and only exposed through getters, with no setters.
 */
package com.ixdevex.playerlogic.model;

public class OfflineModel {
  private int songId;
  private String base64PublicKey;
  private String base64PrivateKey;
  private String ticket;
  /**
   * The constructor stores this flag as given and does not compare it with whether keys or ticket
   * are present.
   */
  private boolean success;

  public OfflineModel(
      int songId,
      String base64PublicKey,
      String base64PrivateKey,
      String ticket,
      boolean success) {
    this.songId = songId;
    this.base64PublicKey = base64PublicKey;
    this.base64PrivateKey = base64PrivateKey;
    this.ticket = ticket;
    this.success = success;
  }

  public int getSongId() {
    return songId;
  }

  public String getBase64PublicKey() {
    return base64PublicKey;
  }

  public String getBase64PrivateKey() {
    return base64PrivateKey;
  }

  public String getTicket() {
    return ticket;
  }

  public boolean isSuccess() {
    return success;
  }

  @Override
  public String toString() {
    return "OfflineModel{"
        + "songId="
        + songId
        + ", base64PublicKey='"
        + base64PublicKey
        + '\''
        + ", base64PrivateKey='"
        + base64PrivateKey
        + '\''
        + ", ticket='"
        + ticket
        + '\''
        + ", success="
        + success
        + '}';
  }
}
