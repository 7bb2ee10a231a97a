/*
 * Realm-persisted record that pairs an offline identifier with an integer type. Lombok generates
 * the id's getter and setter, but only a setter for type.
 */
package com.ixdevex.timmusicutils.entity.database;

import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

public class OfflineInfo extends RealmObject {
    @Getter
    @Setter
    private String offlineId;

    @Setter
    private int type;

    public OfflineInfo() {
    }

    @Override
    public String toString() {
        return "OfflineInfo{" +
                "offlineId='" + offlineId + '\'' +
                ", type=" + type +
                '}';
    }
}
