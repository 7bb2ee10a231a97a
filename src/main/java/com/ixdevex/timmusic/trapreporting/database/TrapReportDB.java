package com.ixdevex.timmusic.trapreporting.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A trap report request that failed, kept as its path and body so it can be sent again.
 */
public class TrapReportDB extends RealmObject {

    /** A random UUID given by TrapDBManager.insertTrapReport. */
    @PrimaryKey
    private String id;
    private String relativePath;
    private String body;

    public TrapReportDB() {
    }

    public TrapReportDB(String relativePath, String body) {
        this.relativePath = relativePath;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getBody() {
        return body;
    }
}
