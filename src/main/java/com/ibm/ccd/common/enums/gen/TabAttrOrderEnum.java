package com.ibm.ccd.common.enums.gen;

/**
 * How a tab orders its attributes: by its attribute groups, or as the spec orders them.
 */
public class TabAttrOrderEnum
{
    public static final TabAttrOrderEnum ATTR_GROUP_ORDER_ENUM = new TabAttrOrderEnum("ATTR_GROUP_ORDER");
    public static final TabAttrOrderEnum SPEC_ORDER_ENUM = new TabAttrOrderEnum("SPEC_ORDER");

    public final String db;

    private TabAttrOrderEnum(String db)
    {
        this.db = db;
    }

    /** The order of that db name; the attribute-group order for any other name. */
    public static TabAttrOrderEnum getEnumFromDbName(String db)
    {
        return SPEC_ORDER_ENUM.db.equals(db) ? SPEC_ORDER_ENUM : ATTR_GROUP_ORDER_ENUM;
    }
}
