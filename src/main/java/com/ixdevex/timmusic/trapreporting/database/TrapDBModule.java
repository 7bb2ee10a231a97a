package com.ixdevex.timmusic.trapreporting.database;

import io.realm.annotations.RealmModule;

/**
 * Passed to the trap report database configuration's modules(): the models that database holds.
 */
@RealmModule(classes = {TrapReportDB.class})
public class TrapDBModule {
}
