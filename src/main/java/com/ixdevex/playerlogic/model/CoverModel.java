/*
 * Holds a cover image URL together with a flag saying whether getting it succeeded; both are set
 * once in the constructor and only read afterwards.
 */
package com.ixdevex.playerlogic.model;

public class CoverModel {
  private String coverUrl;
  private boolean success;

  public CoverModel(String coverUrl, boolean success) {
    this.coverUrl = coverUrl;
    this.success = success;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public boolean isSuccess() {
    return success;
  }

  @Override
  public String toString() {
    return "CoverModel{" + "coverUrl='" + coverUrl + '\'' + ", success=" + success + '}';
  }
}
