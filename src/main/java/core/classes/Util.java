/*
 * Static helpers for the game: they load localized text bundles, format money and times, animate
 * numbers in labels with timers, load assets from internal files, and size and place actors. Text
 * lookups read the two bundle fields that init or loadLanguage fill, so one of those must run
 * before getTextLocale or the short money formatters are used. The number animations keep no state
 * beyond a private Timer per call and read the label's current text on each tick, so the label
 * must already hold a number in the expected format.
 */
package core.classes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.Timer;
import com.game.data.GameData;
import com.game.data.LanguageData;

import core.classes.config.RandomNamesConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Random;

public class Util {

    /**
     * Bundle read from i18n/lang, used when the selected language's file is missing or a lookup in
     * locale fails.
     */
    public static I18NBundle defaultLocale;
    public static I18NBundle locale;
    /**
     * Both loaders set this, but only init checks it, so loadLanguage always reloads.
     */
    public static boolean initted = false;

    public static void main(String[] args) {
        double sum = 100000000000.2d;

        System.out.println(Util.convertMoneyToString(sum));
    }

    public static String getRandomName() {
        int length = RandomNamesConfig.NAMES.size();
        // Both bounds are inclusive, so every index can be picked; an empty list gives max -1,
        // below min 0, and throws IllegalArgumentException.
        int rand = Util.getRandomNumberInRange(0, length - 1);
        return RandomNamesConfig.NAMES.get(rand);
    }

    public static String getTextLocale(String code, Object ... args) {
        // The stored text serves as a String.format pattern, so its placeholders must match args.
        return String.format(Util.getTextLocale(code), args);
    }

    public static String getTextLocale(String code) {
        try {
            // If this throws, for example on a key missing from the selected language, the key is
            // looked up in the default bundle; a failure there propagates.
            return locale.get(code);
        } catch (Exception err) {
            return defaultLocale.get(code);
        }
    }

    public static void loadLanguage() {
        Util.loadLanguage(GameData.getInstance().languageData.selectedLanguageCode);
    }

    public static void loadLanguage(String langCode) {
        String pathLang = "i18n/lang_" + langCode;
        FileHandle baseFileHandle = Gdx.files.internal(pathLang);
        defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));

        try {
            locale = I18NBundle.createBundle(baseFileHandle, new Locale(""));
        } catch (MissingResourceException err) {
            locale = defaultLocale;
        }

        Util.initted = true;
    }

    public static String getDeviceLang() {
        return Locale.getDefault().getLanguage();
    }

    public static void init() {
        if (Util.initted == true) {
            return;
        }

        String deviceLang = Locale.getDefault().getLanguage();
        // languageData is created on first use so that the isEmpty check below can run.
        if (GameData.getInstance().languageData == null) {
            GameData.getInstance().languageData = new LanguageData();
        }

        // The device language is used while languageData reports empty; otherwise the saved
        // selection is used.
        String finalDisplayLang = GameData.getInstance().languageData.isEmpty() ? deviceLang : GameData.getInstance().languageData.selectedLanguageCode;

        String pathLang = "i18n/lang_" + finalDisplayLang;
        FileHandle baseFileHandle = Gdx.files.internal(pathLang);
        defaultLocale = I18NBundle.createBundle(Gdx.files.internal("i18n/lang"), new Locale(""));

        try {
            locale = I18NBundle.createBundle(baseFileHandle, new Locale(""));
        } catch (MissingResourceException err) {
            locale = defaultLocale;
        }

        Util.initted = true;
    }

    public static String convertMoneyToString(double money) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // A dot is the grouping separator whatever the device locale is.
        symbols.setGroupingSeparator('.');
        // Pattern ### has no fraction digits, so values are rounded in DecimalFormat's default
        // half-even mode: 1234567.6 becomes 1.234.568.
        DecimalFormat formatter = new DecimalFormat("###");
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setGroupingSize(3);
        formatter.setGroupingUsed(true);
        return formatter.format(money);
    }

    /**
     * Reads locale directly, with no fallback to the default bundle. Primitive doubles resolve to
     * this overload and boxed Doubles to the one below.
     */
    public static String convertMoneyToShortString(double sum) {
        // At most one fraction digit: 1500000 becomes 1.5 followed by the money_m text, and values
        // under 1000 get no suffix.
        DecimalFormat df = new DecimalFormat("#.#");
        String suffix = "";
        // Math.abs gives negative sums the same suffix as positive sums of the same size.
        if (Math.abs(sum) >= 1000000000) {
            sum /= 1000000000;
            suffix = locale.get("money_b");
        } else if (Math.abs(sum) >= 1000000) {
            sum /= 1000000;
            suffix = locale.get("money_m");
        } else if (Math.abs(sum) >= 1000) {
            sum /= 1000;
            suffix = locale.get("money_k");
        }

        return String.format("%s%s", df.format(sum), suffix);
    }

    public static String convertMoneyToShortString(Double sum) {
        // A null sum yields an empty string; the suffixes here come through getTextLocale and so
        // fall back to the default bundle.
        if (sum == null) {
            return "";
        } else {
            String suffix = "";
            DecimalFormat df = new DecimalFormat("#.#");
            if (Math.abs(sum) >= 1000000000) {
                sum /= 1000000000;
                suffix = Util.getTextLocale("money_b");
            } else if (Math.abs(sum) >= 1000000) {
                sum /= 1000000;
                suffix = Util.getTextLocale("money_m");
            } else if (Math.abs(sum) >= 1000) {
                sum /= 1000;
                suffix = Util.getTextLocale("money_k");
            }

            return String.format("%s%s", df.format(sum), suffix);
        }
    }

    public static String convertMillisToMinuteAndSecond(long millis) {
        // Integer division drops partial seconds, so 1999 ms shows as 00:01.
        return Util.convertSecondsToMinuteAndSecond((int) (millis / 1000));
    }

    public static String convertSecondsToMinuteAndSecond(int seconds) {
        // Minutes are not wrapped into hours: 3725 seconds gives 62:05.
        int minute = seconds / 60;
        int second = seconds % 60;
        String result;

        result = "" + (minute < 10 ? "0" + minute : minute) + ":";
        result += (second < 10 ? "0" + second : second);

        return result;
    }

    public static String convertSecondsToMinuteAndSecond(long seconds) {
        long minute = seconds / 60;
        long second = seconds % 60;
        String result;

        result = "" + (minute < 10 ? "0" + minute : minute) + ":";
        result += (second < 10 ? "0" + second : second);

        return result;
    }

    public static void setAlpha(Actor actor, float alpha) {
        // Actions.alpha with no duration applies the alpha on the actor's next act, not right
        // away.
        actor.addAction(Actions.alpha(alpha));
    }

    public static void increaseNumberAnimation(final Label label, double start, final double end, float duration) {
        final double valueIncreasePerStep;
        float framesPerSecond = 60; // total frames per seconds
        // Step is ceil(|end - start| / (60 * duration)): 0 to 1000 over 2 s gives ceil(8.33) = 9
        // per tick.
        double increasePerStep = Math.ceil(Math.abs((float) (end - start) / (framesPerSecond * duration)));
        // For any non-zero duration this reduces to 1/60 s, so the duration shapes the step size
        // rather than the tick rate.
        float freq = duration / (framesPerSecond * duration);

        if (start > end) {
            valueIncreasePerStep = -increasePerStep;
        } else {
            valueIncreasePerStep = increasePerStep;
        }

        final Timer timer = new Timer();

        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // Each step starts from the label's current text with its dots removed, so start
                // only sets the step size and direction, and the label must already show a number
                // made by convertMoneyToString.
                double initValue = Double.parseDouble(label.getText().replace(".", "").toString());
                double nextValue = initValue + valueIncreasePerStep;


                // When start equals end the step is zero, and the label is set to end at once.
                if (valueIncreasePerStep == 0 || (valueIncreasePerStep > 0 && nextValue >= end)|| (valueIncreasePerStep < 0 && nextValue <= end)) {
                    if (end < 0) {
                        label.setText(convertMoneyToString(0));
                    }

                    label.setText(convertMoneyToString(end));
                    // Stopping and clearing this call's private timer keeps the task from firing
                    // again.
                    timer.stop();
                    timer.clear();
                } else {
                    label.setText(convertMoneyToString(nextValue));
                }

            }
        }, 0f, freq);
    }

    public static void increaseNumberAnimation(final Label label, int start, final int end, float duration, float delay) {
        final int increasePerStep;
        int totalFrames = 100; // total frames
        // Divided as floats: 0 to 50 gives 0.5, so a step of 1. Only start equal to end gives a
        // zero step, which sets the label to end at once.
        increasePerStep = (int) Math.ceil(Math.abs((end - start) / (totalFrames * 1f)));
        final int valueIncreasePerStep = start > end ? -increasePerStep : increasePerStep;
        // 0 to 250 over 1 s gives a step of 3 every 0.01 s: the label shows 3, 6 and so on to 249,
        // then 250, 84 ticks in all.
        float freq = duration / (totalFrames * 1f);

        final Timer timer = new Timer();

        // The first tick waits delay seconds, then the task repeats every freq seconds.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // Parsed as a plain int, so the label may hold only digits and a sign; a prefix or
                // grouping makes parseInt throw.
                int initValue = Integer.parseInt(label.getText().toString());
                int nextValue = initValue + valueIncreasePerStep;

                if (valueIncreasePerStep == 0 || (valueIncreasePerStep > 0 && nextValue >= end)|| (valueIncreasePerStep < 0 && nextValue <= end)) {
                    if (end < 0) {
                        label.setText(String.valueOf(0));
                    }

                    label.setText(String.valueOf(end));
                    timer.stop();
                    timer.clear();
                } else {
                    label.setText(String.valueOf(nextValue));
                }
            }
        }, delay, freq);
    }

    public static Texture getTextureFromInternal(String path) {
        // Each call creates a new Texture, as the loaders below do with ParticleEffect and Music,
        // and the caller must dispose it.
        return new Texture(Gdx.files.internal(path));
    }

    public static ParticleEffect getParticleFromInternal(String pathSample, String textureFolder) {
        ParticleEffect result = new ParticleEffect();
        // The effect's images are looked up by name in textureFolder; the overload below takes
        // them from an atlas.
        result.load(Gdx.files.internal(pathSample), Gdx.files.internal(textureFolder));

        return result;
    }

    public static ParticleEffect getParticleFromInternal(String pathSample, TextureAtlas textureAtlas) {
        ParticleEffect result = new ParticleEffect();
        result.load(Gdx.files.internal(pathSample), textureAtlas);

        return result;
    }

    public static Music getMusicFromInternal(String path) {
        return Gdx.audio.newMusic(Gdx.files.internal(path));
    }

    public static float[] randomOutsideRectangle(float width, float height, float delta) {
        float x, y;
        // s is a uniform position along the perimeter 2w + 2h, walked along the bottom edge left
        // to right, up the right edge, along the top right to left, then down the left edge, with
        // each point pushed delta outward. For w 100, h 50 and delta 10, s 120 lands on the right
        // edge at (110, 20).
        float s = (float) (Math.random() * (2 * width + 2 * height));
        if (s < width + height) {
            if (s < width) {
                x = s;
                y = -delta;
            } else {
                x = width + delta;
                y = s - width;
            }
        } else {
            s = s - width - height;
            if (s < width) {
                x = width - s;
                y = height + delta;
            } else {
                x = -delta;
                y = height - (s - width);
            }
        }

        return new float[]{x, y};
    }

    public static int getRandomNumberInRange(int min, int max) {

        if (min > max) {
          throw new IllegalArgumentException("max must be greater than min");
        }

        Random r = new Random();
        // A new Random is made on each call; both bounds are inclusive, so (3, 5) returns 3, 4 or
        // 5.
        return r.nextInt((max - min) + 1) + min;
    }

    public static String getCurrentTimeStamp() {
        try {
            // Formats the current time in the default time zone as year-month-day and 24-hour
            // time; on any exception the trace is printed and null is returned.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            return dateFormat.format(now);
        }
        catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    public static Json getJsonConfig() {
        Json json = new Json();
        // Output has no class tags, writes fields even when they equal their defaults, and is
        // standard JSON with quoted names; unknown keys are ignored on reading.
        json.setTypeName(null);
        json.setUsePrototypes(false);
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json);

        return json;
    }

    public static String convertClassNameToFieldName(String className) {
        String fieldName = className;

        // Only the first character is lowercased, and only for strings of two or more characters:
        // GameData becomes gameData, while "A" and null come back unchanged.
        if (fieldName != null && fieldName.length() > 1) {
            StringBuilder temp = new StringBuilder(fieldName);
            temp.setCharAt(0, Character.toLowerCase(temp.charAt(0)));
            fieldName = temp.toString();
        }

        return fieldName;
    }

    public static void printMatrixInt(int[][] map, int x, int y) {
        // x counts rows and y columns; each row starts on a new line and each cell takes four
        // characters.
        for (int i = 0; i < x; i++) {
            System.out.println();
            for (int j = 0; j < y; j++) {
                System.out.print(String.format("%4d", map[i][j]));
            }
        }
    }

    public static void printMatrixZIndex(Actor[][] map, int x, int y) {
        for (int i = 0; i < x; i++) {
            System.out.println();
            for (int j = 0; j < y; j++) {
                if (map[i][j] != null) {
                    System.out.print(String.format("%4d", map[i][j].getZIndex()));
                } else {
                    // Empty cells print -1 where a z-index would go.
                    System.out.print(String.format("%4d", -1));
                }
            }
        }
    }

    public static boolean isArrayInList(List<int[]> list, int[] obj) {
        for (int[] item : list) {
            // Arrays.equals compares contents, so a different array holding the same values counts
            // as present.
            if (Arrays.equals(item, obj)) {
                return true;
            }
        }

        return false;
    }

    public static void openUrl(String url) {
        try {
            // Any exception from opening the URI is swallowed after a message is printed.
            Gdx.net.openURI(url);
        } catch (Exception e) {
            System.out.println("Can not open store");
        }
    }

    public static float getActualHeight(Actor actor, float width) {
        // Keeps the actor's aspect ratio: a 200 by 100 actor asked for width 50 gets height 25. An
        // actor of width 0 gives an infinite or NaN height.
        return width / actor.getWidth() * actor.getHeight();
    }

    public static Actor setActualSizeByWidth(Actor actor, float width) {
        actor.setSize(width, Util.getActualHeight(actor, width));
        // Returns the same actor so that calls can be chained.
        return actor;
    }

    public static float getActualWidth(Actor actor, float height) {
        return height / actor.getHeight() * actor.getWidth();
    }

    public static Actor setActualSizeByHeight(Actor actor, float height) {
        actor.setSize(Util.getActualWidth(actor, height), height);
        return actor;
    }

    public static String getShortStringByLength(String p_initString, int p_length) {
        String p_temp = "";

        if (p_initString == null) {
            return "";
        } else if (p_initString.length() <= p_length) {
            return p_initString;
        } else {
            // The result is p_length characters plus "...", three characters longer than p_length.
            p_temp = p_initString.substring(0, p_length) + "...";
        }
        return p_temp;
    }

    public static Vector2 getActorPositionOnStage(Actor actor) {
        // Adds the position of each ancestor; parents' scale and rotation are not applied.
        Vector2 res = new Vector2(actor.getX(Align.center), actor.getY(Align.center));
        while (actor.hasParent()) {
            actor = actor.getParent();
            res.x += actor.getX();
            res.y += actor.getY();
        }

        return res;
    }

    public static int getCurrentWeekNumberOfYear() {
        Calendar calendar = new GregorianCalendar();
        Date currentDate = new Date();
        calendar.setTime(currentDate);

        // Week numbers follow the default locale's first weekday and its minimal days in the first
        // week.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static int getCurrentYear() {
        Calendar calendar = new GregorianCalendar();
        Date currentDate = new Date();
        calendar.setTime(currentDate);

        return calendar.get(Calendar.YEAR);
    }

    public static String getDeviceID() {
        return "123456789ABCXYZ";
    }
}
