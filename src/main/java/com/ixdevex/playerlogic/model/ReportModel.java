/*
 * Value holder for one usage report: a ticket, the maximum and actual usage durations, offline and
 * downloaded flags, and trigger and source strings. The constructor copies these and also stamps
 * the object with Utils.getReportTimestamp(). That stamp therefore records when the report object
 * was built, not when a caller later reads or sends it.
 */
package com.ixdevex.playerlogic.model;

import com.ixdevex.utilities.Utils;

public class ReportModel {
  private String ticket;
  private int maxUsageDuration;
  private int usageDuration;
  private boolean offline;
  private boolean downloaded;
  private String trigger;
  private String source;
  private long timestamp;

  public ReportModel(
      String ticket,
      int maxUsageDuration,
      int usageDuration,
      boolean offline,
      boolean downloaded,
      String trigger,
      String source) {
    this.ticket = ticket;
    this.maxUsageDuration = maxUsageDuration;
    this.usageDuration = usageDuration;
    this.offline = offline;
    this.downloaded = downloaded;
    this.trigger = trigger;
    this.source = source;
    timestamp = Utils.getReportTimestamp();
  }

  public String getTicket() {
    return ticket;
  }

  public int getMaxUsageDuration() {
    return maxUsageDuration;
  }

  public int getUsageDuration() {
    return usageDuration;
  }

  public boolean isOffline() {
    return offline;
  }

  public boolean isDownloaded() {
    return downloaded;
  }

  public String getTrigger() {
    return trigger;
  }

  public String getSource() {
    return source;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    // The long timestamp is wrapped in single quotes here, matching the string fields rather than
    // the other numbers.
    return "ReportModel{"
        + "ticket='"
        + ticket
        + '\''
        + ", maxUsageDuration="
        + maxUsageDuration
        + ", usageDuration="
        + usageDuration
        + ", offline="
        + offline
        + ", downloaded="
        + downloaded
        + ", trigger='"
        + trigger
        + '\''
        + ", source='"
        + source
        + '\''
        + ", timestamp='"
        + timestamp
        + '\''
        + '}';
  }
}
