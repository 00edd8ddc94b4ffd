package com.ibm.ccd.common.enums.gen;

/**
 * The user settings, by the name they are stored under.
 */
public class UserSettingEnum
{
    public static final UserSettingEnum LOCALE_ENUM = new UserSettingEnum("LOCALE");

    public final String db;

    private UserSettingEnum(String db)
    {
        this.db = db;
    }
}
