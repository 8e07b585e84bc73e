package core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import core.classes.Util;

import java.util.Date;

/**
 * Stores objects as JSON in libGDX Preferences, one entry per class name, so they last across
 * starts on desktop and Android.
 */
public class DataStorage {
    /**
     * Every entry lives in this one preferences file, so changing the name starts each install
     * with empty storage.
     */
    public static final String PREFERENCES_NAME = "com.game.maubinh";

    /**
     * Util's JSON, with a Date stored as its milliseconds: the writer keeps no field of a Date, so
     * without this a stored date would come back as the time it was read.
     */
    static Json getJson() {
        Json json = Util.getJsonConfig();
        json.setSerializer(Date.class, new Json.Serializer<Date>() {
            @Override
            public void write(Json json, Date date, Class knownType) {
                json.writeValue(date.getTime());
            }

            @Override
            public Date read(Json json, JsonValue jsonData, Class type) {
                return new Date(jsonData.asLong());
            }
        });
        return json;
    }

    static Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFERENCES_NAME);
    }

    /**
     * Returns the stored object, or a new instance when nothing is stored or the entry can't be
     * read.
     */
    public static <T> T loadData(Class<T> typeClass) {
        try {
            String json = loadFile(typeClass.getName());
            // An absent entry goes straight to a new instance, without logging.
            if (json != null) return getJson().fromJson(typeClass, json);
        } catch (Exception e) {
            // A read error is only logged and falls through to a new instance, which the next save
            // of this class writes over the stored entry.
            Gdx.app.error("DataStorage", "Can not read " + typeClass.getName(), e);
        }
        try {
            // The class needs a no-argument constructor; without one, loading throws a
            // RuntimeException.
            return typeClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The raw JSON stored under the name, or null.
     */
    public static String loadFile(String name) {
        return getPreferences().getString(name, null);
    }

    /**
     * Stored under the class's full name, the key loadData reads, so renaming or moving the class
     * loses its stored data.
     */
    public static <T> boolean saveData(T data, Class<T> typeClass) {
        return saveFile(typeClass.getName(), getJson().toJson(data, typeClass));
    }

    public static boolean saveFile(String name, String json) {
        try {
            Preferences preferences = getPreferences();
            preferences.putString(name, json);
            // Each save is flushed at once, not batched.
            preferences.flush();
            return true;
        } catch (Exception e) {
            Gdx.app.error("DataStorage", "Can not save " + name, e);
            // Failures are only logged; the caller sees false.
            return false;
        }
    }
}
