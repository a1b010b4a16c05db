package com.zoho.zennonix.core;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.device2.DeviceDao;
import app.jwt.SettingDao;
import app.sysatix.ConfigDao;
import app.device2.DeviceInfo;
import app.engagement.EngagementStats;
import app.engagement.EngagementStatsDao;
import app.exceptions.AnrStats;
import app.exceptions.AnrStatsDao;
import app.exceptions.CrashStats;
import app.exceptions.CrashStatsDao;
import app.exceptions.NonFatalStatDao;
import app.exceptions.NonFatalStats;
import app.feedback3.AttachmentDao;
import app.feedback3.AttachmentEntity;
import app.feedback3.FeedbackDao;
import app.feedback3.FeedbackEntity;
import app.zennonix.user.UserDao;
import app.zennonix.user.ZennonixUserInfo;

/**
 * The analytics SDK's Room database, "zennonix-core.db", opened by ZennonixDBWrapperImpl with the
 * migrations in DatabaseMigrations (schema version 10).
 */
@Database(
        entities = {DeviceInfo.class, ZennonixUserInfo.class, CrashStats.class, NonFatalStats.class,
                AnrStats.class, EngagementStats.class, FeedbackEntity.class, AttachmentEntity.class},
        version = 10)
public abstract class ZennonixDB extends RoomDatabase {

    public abstract DeviceDao getLogDao();

    /** Bearer tokens of the devices (ZennonixJwtInfo). */
    public abstract SettingDao getSettingDao();

    /** Push notification stats waiting to be sent (SysaTix). */
    public abstract ConfigDao getConfigDao();

    public abstract UserDao getNetworkDao();

    public abstract CrashStatsDao getCrashStatsDao();

    public abstract NonFatalStatDao getNonFatalStatDao();

    public abstract AnrStatsDao sessionDao();

    public abstract EngagementStatsDao getEngagementStatsDao();

    /** Feedback waiting to be sent (the feedback module's send steps). */
    public abstract FeedbackDao feedbackDao();

    /** Files of the feedback waiting to be sent, by feedbackRowId. */
    public abstract AttachmentDao attachmentDao();
}
