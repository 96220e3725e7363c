/*
 * Keeps the app's study positions and options in static fields, filling them from the private
 * SharedPreferences file named by PREF_NAME. A single lazily created instance, from getInstance,
 * carries the instance-level quick-translation flag and the question list. It also offers helpers
 * that read one boolean key, or write one int or boolean key, to the same file. Writes go only to
 * the preferences, so the static fields show a saved value only after loadConfig runs again.
 */
package weltarex.wordpress.com.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import weltarex.wordpress.com.models.Question;

public class AppSettings {
    public static final String PREF_NAME = "learner01";
    public static final String ES_DB = "englishstudy.db";
    public static final String SL_DB = "streamlineenglish";
    public static final String DICT_DB = "en_vi_basic.db";
    public static final String RADIO = "eradio";
    public static final String VOCA = "voca";
    public static final String VC_DB = "vocabulary";
    public static int TOEFLID;

    public static int LISTENINGID;
    public static int LISTENINGID_US;
    public static int GRAMMARID;
    public static int ESSAYID;
    public static int QUOTATIONID;
    public static int RESULT;
    private static AppSettings mInstance;
    public static int TOEICID;
    public static int UNITID = 0;
    public static int UNITID_US = 0;
    public static boolean LISTENING_UK = false;
    public static boolean ISENGRAMMAR;
    public static int GRAMMARID_EN;
    public static String GRAMMAR_TITLE_EN;
    public static String SUBJECT;
    public static int SubjectId = 0;
    public static boolean IsMoreVisible = false;

    public static int DICT_TYPE = 0;

    public boolean isQuickTranslation = false;

    public List<Question> data;

    /**
     * Synchronized so two threads calling at once cannot each create an instance; later calls
     * return the same object.
     */
    public static synchronized AppSettings getInstance() {
        if (mInstance == null) {
            mInstance = new AppSettings();
        }
        return mInstance;
    }

    /**
     * Overwrites each static field with its stored value or the default given here, e.g. TOEFLID
     * becomes 4 and TOEICID 7 when nothing has been saved; ISENGRAMMAR is read from the key
     * "ISENGGRAMMAR", so writers must use that spelling.
     */
    public void loadConfig(Context mContext) {
        SharedPreferences mSetting = mContext.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);

        TOEFLID = mSetting.getInt("TOEFL_ID", 4);
        LISTENINGID = mSetting.getInt("LISTENING_ID", 1);
        LISTENINGID_US = mSetting.getInt("LISTENING_ID_US", 1);
        GRAMMARID = mSetting.getInt("GRAMMAR_ID", 1);
        ESSAYID = mSetting.getInt("ESSAY_ID", 1);
        QUOTATIONID = mSetting.getInt("QUOTATION_ID", 1);
        RESULT = mSetting.getInt("RESULT", 1);
        TOEICID = mSetting.getInt("TOEIC_ID", 7);
        UNITID = mSetting.getInt("UNIT_ID", 0);
        UNITID_US = mSetting.getInt("UNIT_ID_US", 0);
        LISTENING_UK = mSetting.getBoolean("LISTENING_UK", false);
        ISENGRAMMAR = mSetting.getBoolean("ISENGGRAMMAR", true);
        GRAMMARID_EN = mSetting.getInt("GRAMMAR_ID_EN", 1);
        GRAMMAR_TITLE_EN = mSetting.getString("GRAMMAR_TITLE_EN", "-ing forms");
        DICT_TYPE = mSetting.getInt("DICT_TYPE", 0);

        isQuickTranslation = mSetting.getBoolean("QUICKTRANSLATION", false);
    }

    /**
     * Returns false both when the key holds false and when it has never been stored.
     */
    public boolean loadBoolKey(Context mContext, String key) {
        SharedPreferences mSetting = mContext.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        return mSetting.getBoolean(key, false);
    }

    public void saveConfigValue(Context mContext, String key, int value) {
        SharedPreferences mSetting = mContext.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSetting.edit();
        editor.putInt(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following read through this file sees the value without waiting.
        editor.apply();
    }

    public void saveConfigBoolValue(Context mContext, String key, boolean value) {
        SharedPreferences mSetting = mContext.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSetting.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


}
