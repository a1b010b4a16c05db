/*
 * Abstract database whose single accessor returns an OrgSettingDao instance.
 */
package com.zoho.meeting.data.db;

import jn.OrgSettingDao;

import l7.RoomDatabase;

public abstract class MeetingDatabase extends RoomDatabase {
    public abstract OrgSettingDao getOrgSettingDao();
}
