package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of container: catalogs of items and hierarchies of categories.
 */
public class ContainerTypeEnum
{
    public static final ContainerTypeEnum CATALOG_ENUM = new ContainerTypeEnum(0, "CATALOG", "Catalog");
    public static final ContainerTypeEnum HIERARCHY_ENUM = new ContainerTypeEnum(1, "HIERARCHY", "Hierarchy");

    public final int num;
    public final String db;
    private final String name;

    private ContainerTypeEnum(int num, String db, String name)
    {
        this.num = num;
        this.db = db;
        this.name = name;
    }

    /** The type of that db name, or null. */
    public static ContainerTypeEnum getEnumFromDbName(String db)
    {
        if (CATALOG_ENUM.db.equals(db))
        {
            return CATALOG_ENUM;
        }
        return HIERARCHY_ENUM.db.equals(db) ? HIERARCHY_ENUM : null;
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return name;
    }
}
