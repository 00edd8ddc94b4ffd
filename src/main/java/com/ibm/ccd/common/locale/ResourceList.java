/*
 * Gives each message, image and page object an int id as a public constant, in three ranges:
 * messages from 1, images from 1000 and page objects from 2000. Other code uses the values
 * directly or, as PageTable and TopMenu2 do, finds a constant by its name through reflection, so
 * renaming a constant breaks any pages.txt row or menu that names it. nameOf works the other way:
 * on its first call it builds a map from each value to its constant's name.
 */
package com.ibm.ccd.common.locale;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Ids of the messages, images and page objects. The English text or image path of each sits in
 * messages.properties under the constant's name; each page object's row sits in pages.txt.
 */
public class ResourceList
{
    // messages
    public static final int ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS = 1;
    public static final int ADMIN_INFO_WARNING = 2;
    public static final int CATALOG_ERROR_SELECT_TAB_TO_DELETE = 3;
    public static final int CATALOG_ERROR_SELECT_TAB_TO_MODIFY = 4;
    public static final int CATALOG_ERROR_SELECT_TAB_TO_REORDER = 5;
    public static final int CATALOG_ERROR_TAB_NAME_CANNOT_BE_EMPTY = 6;
    public static final int CATALOG_INFO_NO_ATTRIBUTES_SELECTED = 7;
    public static final int CATALOG_INFO_NO_TABS_DEFINED = 8;
    public static final int CATALOG_LEXICON_TABS_FOR_CATALOG_LOCATION_EDIT = 9;
    public static final int CATALOG_LEXICON_TABS_FOR_CATALOG_MULTIPLE_EDIT = 10;
    public static final int CATALOG_LEXICON_TABS_FOR_CATALOG_SINGLE_EDIT = 11;
    public static final int CATALOG_LEXICON_TABS_FOR_HIERARCHY_MULTIPLE_EDIT = 12;
    public static final int CATALOG_LEXICON_TABS_FOR_HIERARCHY_SINGLE_EDIT = 13;
    public static final int CATALOG_LEXICON_TAB_NAME = 14;
    public static final int CATALOG_LEXICON_USE_SPEC_ORDERING = 15;
    public static final int GENERAL_INFO_ATTR_COLLECTIONS = 16;
    public static final int GENERAL_INFO_ERROR_DEL_TAB_NOT_FOUND = 17;
    public static final int GENERAL_INFO_ERROR_SAVING_TAB = 18;
    public static final int GENERAL_INFO_ERROR_WHILE_DEL_TAB = 19;
    public static final int GENERAL_INFO_INVALID_CONTAINER_SPECIFIED = 20;
    public static final int GENERAL_INFO_INVALID_VIEW_SPECIFIED = 21;
    public static final int GENERAL_INFO_SESSION_TIME_OUT = 22;
    public static final int GENERAL_INFO_SURE_WANNA_DEL_TAB = 23;
    public static final int GENERAL_INFO_TAB_ALREADY_EXISTS_BY_THIS_NAME = 24;
    public static final int GENERAL_INFO_TAB_DEL_SUCCESS = 25;
    public static final int GENERAL_INFO_TAB_DETAIL = 26;
    public static final int GENERAL_INFO_TAB_ERROR_REORDER = 27;
    public static final int GENERAL_INFO_TAB_ERROR_TAB_NOT_FOUND = 28;
    public static final int GENERAL_INFO_TAB_NAME = 29;
    public static final int GENERAL_INFO_TAB_REORDER_SUCCESS = 30;
    public static final int GENERAL_INFO_TAB_SAVE_SUCCESS = 31;
    public static final int GENERAL_JAVASCRIPT_SYNC_FAIL = 32;
    /**
     * The profiler messages run from 33 to 91, after the catalog and general ones.
     */
    public static final int PROFILER_ERROR_CAPTURING_MEM_SNAPSHOT = 33;
    public static final int PROFILER_ERROR_SAVING_SNAPSHOT = 34;
    public static final int PROFILER_ERROR_STARTING_CPU_PROFILING = 35;
    public static final int PROFILER_ERROR_STARTING_OBJ_PROFILING = 36;
    public static final int PROFILER_ERROR_STOPPING_CPU_PROFILING = 37;
    public static final int PROFILER_ERROR_STOPPING_OBJ_PROFILING = 38;
    public static final int PROFILER_ERROR_WITH_PROFILING = 39;
    public static final int PROFILER_INFO_ADAPTIVE = 40;
    public static final int PROFILER_INFO_ADMIN = 41;
    public static final int PROFILER_INFO_ALL = 42;
    public static final int PROFILER_INFO_APPSERVER = 43;
    public static final int PROFILER_INFO_CAPTURE_HEAP_DATA = 44;
    public static final int PROFILER_INFO_CAPTURE_HPROF_DATA = 45;
    public static final int PROFILER_INFO_CPU_PROFILING = 46;
    public static final int PROFILER_INFO_CPU_PROFILING_ALREADY_STARTED = 47;
    public static final int PROFILER_INFO_CPU_PROFILING_ALREADY_STOPPED = 48;
    public static final int PROFILER_INFO_CPU_PROFILING_STARTED = 49;
    public static final int PROFILER_INFO_CPU_PROFILING_STOPPED = 50;
    public static final int PROFILER_INFO_EVENT = 51;
    public static final int PROFILER_INFO_FILE = 52;
    public static final int PROFILER_INFO_GO = 53;
    public static final int PROFILER_INFO_HEADER_PROFILE_TYPE = 54;
    public static final int PROFILER_INFO_HEADER_STATUS = 55;
    public static final int PROFILER_INFO_J2EE = 56;
    public static final int PROFILER_INFO_LEGEND = 57;
    public static final int PROFILER_INFO_MEMORY_SNAPSHOT = 58;
    public static final int PROFILER_INFO_MEM_CAPTURE_SUCCESS = 59;
    public static final int PROFILER_INFO_MESSAGE = 60;
    public static final int PROFILER_INFO_OBJECT_ALLOCATION_RECORDING = 61;
    public static final int PROFILER_INFO_OBJ_PROFILING_ALREADY_STARTED = 62;
    public static final int PROFILER_INFO_OBJ_PROFILING_ALREADY_STOPPED = 63;
    public static final int PROFILER_INFO_OBJ_PROFILING_STARTED = 64;
    public static final int PROFILER_INFO_OBJ_PROFILING_STOPPED = 65;
    public static final int PROFILER_INFO_PARAMETERS = 66;
    public static final int PROFILER_INFO_PROFILER_ENABLED = 67;
    public static final int PROFILER_INFO_PROFILER_LIBRARIES_MISSING_NEXT_STEPS = 68;
    public static final int PROFILER_INFO_PROFILING_ENABLED = 69;
    public static final int PROFILER_INFO_QUEUE_MANAGER = 70;
    public static final int PROFILER_INFO_RESET_PREVIOUSLY_CAPTURED_DATA = 71;
    public static final int PROFILER_INFO_RESTART_SERVICE = 72;
    public static final int PROFILER_INFO_SAMPLING = 73;
    public static final int PROFILER_INFO_SAVE = 74;
    public static final int PROFILER_INFO_SAVE_INTERMEDIATE = 75;
    public static final int PROFILER_INFO_SAVE_ON_EXIT = 76;
    public static final int PROFILER_INFO_SAVE_ON_STOP = 77;
    public static final int PROFILER_INFO_SAVE_SUCCESS = 78;
    public static final int PROFILER_INFO_SCHEDULER = 79;
    public static final int PROFILER_INFO_SELECT_FROM_ABOVE = 80;
    public static final int PROFILER_INFO_SELECT_SERVICE_NAME = 81;
    public static final int PROFILER_INFO_SERVICE_TYPE = 82;
    public static final int PROFILER_INFO_START = 83;
    public static final int PROFILER_INFO_STARTED = 84;
    public static final int PROFILER_INFO_STOP = 85;
    public static final int PROFILER_INFO_STOPPED = 86;
    public static final int PROFILER_INFO_TO_ENABLE_PROFILING = 87;
    public static final int PROFILER_INFO_TRACING = 88;
    public static final int PROFILER_INFO_UNAVAILABLE = 89;
    public static final int PROFILER_INFO_WORKFLOW = 90;
    public static final int PROFILER_INFO_WPC_PROFILER = 91;
    /**
     * Last message id. A new message takes 93 and must stay below 1000, because nameOf maps each
     * value to one name and a shared value would hide one of the two constants.
     */
    public static final int RENDER_JAVASCRIPT_ITEM_MODIFIED = 92;

    // images
    public static final int ADMINISTRATION_IMAGE_ADMIN_SERVICES_STATUS = 1000;
    /**
     * Image ids continue upward from 1000.
     */
    public static final int ADMINISTRATION_IMAGE_APP_SERVER_STATUS = 1001;
    public static final int ADMINISTRATION_IMAGE_EVENT_PROC_STATUS = 1002;
    public static final int ADMINISTRATION_IMAGE_QUEUE_MGR_STATUS = 1003;
    public static final int ADMINISTRATION_IMAGE_SCHEDULER_STATUS = 1004;
    public static final int ADMINISTRATION_IMAGE_WORKFLOW_STATUS = 1005;
    public static final int ALERTS_IMAGE_ACTIONABLE_REJECT = 1006;
    public static final int COMMON_IMAGE_COMMIT_BUTTON = 1007;
    public static final int COMMON_IMAGE_DELETE_BUTTON = 1008;
    public static final int COMMON_IMAGE_DOWN_BUTTON = 1009;
    public static final int COMMON_IMAGE_EDIT_BUTTON = 1010;
    public static final int COMMON_IMAGE_GO_BUTTON = 1011;
    public static final int COMMON_IMAGE_NEW_BUTTON = 1012;
    /**
     * Last image id; a new image takes 1014.
     */
    public static final int COMMON_IMAGE_UP_BUTTON = 1013;

    // page objects
    public static final int PAGE_OBJ_ADM_EFF_COMPANY = 2000;
    /**
     * Page-object ids continue upward from 2000; PageTable keys its pages by these values.
     */
    public static final int PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS = 2001;
    public static final int PAGE_OBJ_CTG_TAB_VIEW = 2002;
    public static final int PAGE_OBJ_ENTER_LOGIN = 2003;
    public static final int PAGE_OBJ_ITEM_WORKFLOW_STEP = 2004;
    public static final int PAGE_OBJ_JPROFILER = 2005;
    public static final int PAGE_OBJ_NO_PRIVILEGE = 2006;
    public static final int PAGE_OBJ_RENDERER = 2007;
    public static final int PAGE_OBJ_SECURE_INVOKER = 2008;
    public static final int PAGE_OBJ_SIGN_OUT = 2009;
    public static final int PAGE_OBJ_STATIC_ERROR = 2010;
    public static final int PAGE_OBJ_WPC_PROFILER_MAIN = 2011;
    /**
     * Last page-object id; a new one takes 2013 and also needs its row in pages.txt.
     */
    public static final int PAGE_OBJ_YOURKIT = 2012;

    /**
     * Built by nameOf and null until its first call.
     */
    private static HashMap names = null;

    /**
     * The name of the constant that holds the given id, or null when none does.
     */
    public static synchronized String nameOf(int id)
    {
        // The check and the build both run under the class lock, so two threads never build the
        // map at the same time.
        if (names == null)
        {
            HashMap map = new HashMap();
            // getFields returns only public fields, so the private names map is never picked up.
            Field[] fields = ResourceList.class.getFields();
            for (int i = 0; i < fields.length; i++)
            {
                try
                {
                    // Any public field that is not an int is skipped.
                    if (fields[i].getType() == int.class)
                    {
                        // getInt(null) reads the static value; for example, 2002 maps to
                        // PAGE_OBJ_CTG_TAB_VIEW.
                        map.put(new Integer(fields[i].getInt(null)), fields[i].getName());
                    }
                }
                catch (IllegalAccessException e)
                {
                    // Turned into an unchecked exception so nameOf declares none.
                    throw new IllegalStateException(e.toString());
                }
            }
            // Assigned only after the loop ends, so if it throws, names stays null and the next
            // call tries again.
            names = map;
        }
        // An id with no constant, such as 999, gives null.
        return (String) names.get(new Integer(id));
    }
}
