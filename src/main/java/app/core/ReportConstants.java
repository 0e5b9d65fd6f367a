/*
 * Gathers constants for reporting code: preference file names, broadcast action names, an extra
 * key, default values, a character set and two fixed lists. Both lists are fixed size, since
 * singletonList is immutable and Arrays.asList rejects add and remove.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReportConstants {
    public static final String PREFERENCE_NAME = "lib_preference";
    public static final String REPORT_PREFERENCE_NAME = "report_preference";

    public static final String ACTION_REPORT = "com.evrinix.baselib.action.REPORT";
    public static final String ACTION_RESUME_REPORT = "com.evrinix.baselib.action.RESUME_REPORT";
    public static final String EXTRA_DATA = "extra.data";
    public static final String DEFAULT_VALUE_STRING = "0";
    /**
     * Unlike its neighbours this field is not final, so any caller can reassign it.
     */
    public static String emptyString = "";

    public static final int MAX_CODE = 110;
    public static final int DEFAULT_CODE = 0;
    public static final String SPECIAL_CHARS = "!@#$%^&*()_+{}|:?><";

    public static final String EMPTY_PARAMS_KEY = "EmptyParamsKey";
    public static final List<String> EMPTY_PARAMS_KEYS = Collections.singletonList(EMPTY_PARAMS_KEY);

    public static final List<String> PATHS = Arrays.asList("path1", "path2", "path3");
}
