package com.ibm.ccd.common.enums.gen;

/**
 * The sub-views of a catalog view: the screens a view's tabs are shown on.
 */
public class CatalogViewEnum
{
    public static final CatalogViewEnum ITEM_EDIT_ENUM = new CatalogViewEnum(1, "ITEM_EDIT");
    public static final CatalogViewEnum BULK_EDIT_ENUM = new CatalogViewEnum(2, "BULK_EDIT");
    public static final CatalogViewEnum ITEM_LOCATION_ENUM = new CatalogViewEnum(3, "ITEM_LOCATION");
    public static final CatalogViewEnum CATEGORY_EDIT_ENUM = new CatalogViewEnum(4, "CATEGORY_EDIT");
    public static final CatalogViewEnum CATEGORY_BULK_EDIT_ENUM = new CatalogViewEnum(5, "CATEGORY_BULK_EDIT");

    private static final CatalogViewEnum[] ALL = {
        ITEM_EDIT_ENUM, BULK_EDIT_ENUM, ITEM_LOCATION_ENUM, CATEGORY_EDIT_ENUM, CATEGORY_BULK_EDIT_ENUM
    };

    public final int num;
    public final String db;

    private CatalogViewEnum(int num, String db)
    {
        this.num = num;
        this.db = db;
    }

    /** The sub-view of that number, or null. */
    public static CatalogViewEnum getEnumFromIntValue(int num)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].num == num)
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** The sub-view of that db name, or null. */
    public static CatalogViewEnum getEnumFromDbName(String db)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].db.equals(db))
            {
                return ALL[i];
            }
        }
        return null;
    }
}
