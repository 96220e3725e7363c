package weltarex.wordpress.com.libs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags of the app's first-start work and topic subscriptions, kept in the same preference file as
 * config.AppSettings, so that a setting both classes name (such as QUOTATION_ID) is one value.
 */
public class AppSettings {
    /**
     * One shared instance; every caller holds the same object.
     */
    private static AppSettings mInstance;
    private SharedPreferences mSetting;

    /** The preferences are taken from the given context at each call. */
    public static synchronized AppSettings getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppSettings();
        }
        // Rebound on each call, so the last context passed decides which preferences mSetting
        // reads. getSharedPreferences returns one shared object per file name within a process.
        mInstance.mSetting = context.getSharedPreferences(
                weltarex.wordpress.com.config.AppSettings.PREF_NAME, Context.MODE_PRIVATE);
        return mInstance;
    }

    public boolean getDatabaseKey() {
        // Reads false until set, for example on a fresh install or after app data is cleared.
        return mSetting.getBoolean("DATABASE_KEY", false);
    }

    public void setDatabaseKey(boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting a result.
        mSetting.edit().putBoolean("DATABASE_KEY", value).apply();
    }

    public boolean getDictionaryKey() {
        return mSetting.getBoolean("DICTIONARY_KEY", false);
    }

    public void setDictionaryKey(boolean value) {
        mSetting.edit().putBoolean("DICTIONARY_KEY", value).apply();
    }

    public boolean getRadioKey() {
        return mSetting.getBoolean("RADIO_KEY", false);
    }

    public void setRadioKey(boolean value) {
        mSetting.edit().putBoolean("RADIO_KEY", value).apply();
    }

    public boolean isWordDayRegister() {
        return mSetting.getBoolean("WORDDAY_TOPIC", false);
    }

    public void setWordDayTopic() {
        // Only ever sets true; this class offers no way to clear WORDDAY_TOPIC.
        mSetting.edit().putBoolean("WORDDAY_TOPIC", true).apply();
    }

    public boolean isNewsRegister() {
        return mSetting.getBoolean("NEWS_TOPIC", false);
    }

    public void setNewsTopic() {
        mSetting.edit().putBoolean("NEWS_TOPIC", true).apply();
    }

    /** The key config.AppSettings.loadConfig reads the quotation topic from. */
    public void setQuotationKey(int id) {
        // Written as an int; reading it with a getter of another type fails.
        mSetting.edit().putInt("QUOTATION_ID", id).apply();
    }
}
