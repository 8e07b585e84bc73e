/*
 * Holds the game's shared constants: the virtual screen size and the four player-box positions on
 * it, layout sizes and colors, state codes for the game, players, cards and comparisons, hand and
 * rule codes, currencies, stakes and asset name lists. WIDTH, HEIGHT, CENTER and the four
 * PLAYERn_POS fields are not final, because updateSizeBaseOnScreen() rewrites them to match the
 * real screen's aspect ratio. Code that reads the positions before that call gets the
 * class-initialisation values, which use a different layout formula.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    //<editor-fold desc="STORE">
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=maubinh.binhxapxam";
    //</editor-fold>

    //<editor-fold desc="VIEW">
    public static float WIDTH = 1280;
    public static float HEIGHT = 720;
    /**
     * Computed once from the starting size, giving (640, 360). It does not follow later changes to
     * WIDTH or HEIGHT, so updateSizeBaseOnScreen() assigns a new one.
     */
    public static Vector2 CENTER = new Vector2(WIDTH/2, HEIGHT/2);
    public static final Vector2 PADDING = new Vector2(30, 20);

    public static final Vector2 BTN_ICON_SIZE = new Vector2(65, 65);
    public static final Vector2 BTN_SIZE = new Vector2(170, 70);
    public static final Vector2 PLAYER_BOX_SIZE = new Vector2(470, 290);

    /**
     * Color(int) reads the value as RGBA8888, with red in the top byte and alpha in the lowest, so
     * each trailing FF makes the color fully opaque.
     */
    public static final Color COLOR_YELLOW = new Color(0xFCCD1FFF);
    public static final Color COLOR_LIGHT_YELLOW = new Color(0xFFE715FF);
    public static final Color COLOR_LIGHT_ORANGE = new Color(0xEEDCB4FF);
    public static final Color COLOR_GREY = new Color(0xEEDEB5FF);
    public static final Color BTN_COLOR = new Color(0xF5FF74FF);
    public static final Color COLOR_WHITE = new Color(0xFFFFFFFF);
    public static final Color COLOR_GREEN = new Color(0x25DD12FF);

    public static final float BTN_FONT_SCALE = 0.35f;
    /**
     * Static fields are initialised in declaration order, so WIDTH, HEIGHT, PADDING and
     * PLAYER_BOX_SIZE already exist here. PLAYER0_POS = (640 - 470, 290 * 0.75 + 20) = (170,
     * 237.5), and PLAYER1_POS = (1280 - 352.5 - 30, 360 + 217.5) = (897.5, 577.5).
     */
    public static Vector2 PLAYER0_POS = new Vector2((Config.WIDTH/2 - Config.PLAYER_BOX_SIZE.x), Config.PLAYER_BOX_SIZE.y*0.75f + Config.PADDING.y);
    public static Vector2 PLAYER1_POS = new Vector2((Config.WIDTH - Config.PLAYER_BOX_SIZE.x*0.75f - Config.PADDING.x), Config.HEIGHT/2 + Config.PLAYER_BOX_SIZE.y * .75f);
    /**
     * PLAYER2_POS starts at (170, 720 - 217.5 - 20) = (170, 482.5), and PLAYER3_POS at (352.5 +
     * 30, 577.5) = (382.5, 577.5).
     */
    public static Vector2 PLAYER2_POS = new Vector2((Config.WIDTH/2 - Config.PLAYER_BOX_SIZE.x), Config.HEIGHT - Config.PLAYER_BOX_SIZE.y*0.75f - Config.PADDING.y);
    public static Vector2 PLAYER3_POS = new Vector2((Config.PLAYER_BOX_SIZE.x*0.75f + Config.PADDING.x), Config.HEIGHT/2 + Config.PLAYER_BOX_SIZE.y * .75f);
    //</editor-fold>

    //<editor-fold desc="CARD">
    public static final int TOTAL_CARD = 52;
    /**
     * CARD_2 is 1 and CARD_A is 13, which are the two ends of the CARD_VALUES count of 13.
     */
    public static final int CARD_A = 13;
    public static final int CHI_NHO = 3;
    public static final int CARD_5 = 4;
    public static final int CHI_LON = 5;
    public static final int CARD_2 = 1;
    public static final int CARD_VALUES = 13;

    public static final float CARD_SCALE_DECK = 0.8f;
    public static final float CARD_SCALE_NORMAL = 1.0f;
    public static final int CARD_LEVELS = 4;

    public static final Vector2 CARD_SIZE = new Vector2(110, 160);
    //</editor-fold>

    //<editor-fold desc="GAME STATE">
    public static final int GAME_NONE = -1;
    public static final int GAME_INIT = 0;
    public static final int GAME_DISTRIBUTE = 1;
    public static final int GAME_CHECK_MAUBINH_ANTRANG = 2;
    public static final int GAME_PLAYING = 3;
    public static final int GAME_COMPARE_CARD = 4;
    public static final int GAME_CHECK_WIN_3SET = 5;
    public static final int GAME_SUMMARY = 6;
    public static final int GAME_COMPLETE = 7;
    //</editor-fold>

    //<editor-fold desc="PLAYER STATE">
    public static final int PLAYER_INIT = 0;
    public static final int PLAYER_DISTRIBUTE = 1;
    public static final int PLAYER_SORT_CARDS_AFTER_DISTRIBUTE = 2;
    public static final int PLAYER_READY_TO_PLAY = 3;
    public static final int PLAYER_AUTO_ADJUST = 4;
    public static final int PLAYER_MANUAL_ADJUST = 5;
    public static final int PLAYER_ADJUSTED = 6;
    public static final int PLAYER_COMPARE_CARD = 7;
    public static final int PLAYER_COMPLETE_COMPARE = 8;
    public static final int PLAYER_COMPLETE_GAME = 9;

    /**
     * With TOTAL_CARD at 52 and PLAYER_CARD at 13, a full deck splits into exactly four hands, the
     * same count as the PLAYERn_POS fields.
     */
    public static final int PLAYER_CARD = 13;
    //</editor-fold>

    //<editor-fold desc="CARD STATE">
    public static final int CARD_INIT = 0;
    public static final int CARD_DISTRIBUTE = 1;
    public static final int CARD_DISTRIBUTE_COMPLETE = 2;
    public static final int CARD_READY_TO_PLAY = 3;
    public static final int CARD_AUTO_ADJUSTED = 4;
    public static final int CARD_DRAGGING = 5;
    public static final int CARD_MANUAL_ADJUSTED = 6;
    public static final int CARD_SHOWED = 7;
    //</editor-fold>

    //<editor-fold desc="COMPARE STATE">
    public static final int COMPARE_NONE = 0;
    public static final int COMPARE_LONHON = 1;
    public static final int COMPARE_BANGNHAU = 2;
    public static final int COMPARE_NHOHON = -1;
    /**
     * Both durations are long values in the same units, and the SPEED one (1000) is a quarter of
     * NORMAL (4000).
     */
    public static final long COMPARISON_DURATION_NORMAL = 4000L;
    public static final long COMPARISON_DURATION_SPEED = 1000L;
    //</editor-fold>

    //<editor-fold desc="COMPLETE GAME STATE">
    public static final int COMPLETE_DRAW = 0;
    public static final int COMPLETE_WIN = 1;
    public static final int COMPLETE_LOSE = -1;

    //</editor-fold>

    //<editor-fold desc="DECK">
    public static final int DECK_NONE = 0;
    public static final int DECK_BASANH = 1;
    public static final int DECK_BATHUNG = 2;
    public static final int DECK_LUCPHEBON = 3;
    public static final int DECK_NAMDOIMOTSAM = 4;
    public static final int DECK_SANHRONG = 5;
    public static final int DECK_RONGCUON = 6;
    public static final int DECK_LUNG = -1;
    //</editor-fold>

    //<editor-fold desc="ALGORITHM">
    public static final int RULE_NONE = -1;
    public static final int RULE_MAUTHAU = 0;
    public static final int RULE_DOI = 1;
    public static final int RULE_THU = 2;
    public static final int RULE_SAM = 3;
    public static final int RULE_SANH = 4;
    public static final int RULE_THUNG = 5;
    public static final int RULE_CULU = 6;
    public static final int RULE_TUQUY = 7;
    public static final int RULE_THUNGPHASANH = 8;
    public static final int RULE_THUNGPHASANHLON = 9;
    //</editor-fold>

    //<editor-fold desc="RULE">
    public static final int SORT_ASC = 0;
    public static final int SORT_DOI = 1;
    public static final int SORT_SANH = 2;
    //</editor-fold>

    //<editor-fold desc="CURRENCY">
    public static final String CURRENCY_COIN = "COIN";
    public static final String CURRENCY_DIAMOND = "DIAMOND";
    public static final String CURRENCY_TICKET = "TICKET";
    //</editor-fold>

    public static final String ADJUST_ITEM = "ADJUSTS";



    //<editor-fold desc="TABLE">
    public static final double[] BET_MONEY = {1000, 2000, 5000, 10000, 20000, 50000, 100000, 200000, 500000, 1000000, 2000000, 5000000, 10000000, 20000000, 50000000, 100000000, 200000000, 500000000, 1000000000};

    //</editor-fold>

    //<editor-fold desc="MAUBINH">
    public static final int[] MAUBINH_MULTIPLE_BET_MONEY = {0, 18, 18, 18, 36, 36, 72};
    public static final float MAUBINH_DURATION = 4.0f;

    //</editor-fold>

    //<editor-fold desc="PLAYER">
    public static final List<String> LIST_AVATAR = new ArrayList<String>(Arrays.asList("1", "2", "3", "4","5", "6", "7", "8", "9", "10", "11","12","13", "14", "15"));
    public static final List<String> LIST_FRAME = new ArrayList<String>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"));
    //</editor-fold>

    //<editor-fold desc="ADSMOB">
    public static final int SHOW_INTERSTITIALADS_COUNTDOWN = 90 * 1000;

    //</editor-fold>

    public static final List<String> LIST_TABLE = new ArrayList<String>(Arrays.asList("table1", "table2", "table3", "table4", "table5", "table6", "table7"));
    /**
     * This list and LIST_TABLE both have seven entries that line up index for index; for example,
     * index 2 gives "table3" and 1e5 = 100000.
     */
    public static final List<Double> LIST_BET_BY_TABLE = new ArrayList<Double>(Arrays.asList(5e3, 5e4, 1e5, 1e6, 1e7, 1e8, 1e9));

    /**
     * Reads Gdx.graphics, so it needs a running application. Each branch keeps the side it does
     * not assign at its current value, not at 1280x720, so a second call starts from the first
     * call's output.
     */
    public static void updateSizeBaseOnScreen() {
        // Multiplying by 1.0f makes the division floating point; integer division would give 0 for
        // every landscape screen.
        float ratio = (Gdx.graphics.getHeight() * 1.0f) / (Gdx.graphics.getWidth() * 1.0f);
        if (ratio > 1) {
            // Portrait case, with HEIGHT left unchanged. A 1080x1920 screen gives ratio 1.78, so
            // WIDTH = 720 / 1.78 = 405.
            WIDTH = HEIGHT / ratio;
        } else {
            // Landscape or square case, with WIDTH left unchanged. A 2400x1080 screen gives ratio
            // 0.45, so HEIGHT = 1280 * 0.45 = 576, and a square screen with ratio 1 also lands
            // here.
            HEIGHT = WIDTH * ratio;
        }
        CENTER = new Vector2(WIDTH/2, HEIGHT/2);
        // These formulas replace the start-up ones and centre the players on the new size. On a
        // 1920x1080 screen (WIDTH 1280, HEIGHT 720), PLAYER0_POS = (640, 145 + 20) = (640, 165)
        // and PLAYER1_POS = (1280 - 141 - 30, 360) = (1109, 360).
        PLAYER0_POS = new Vector2(CENTER.x, PLAYER_BOX_SIZE.y/2 + PADDING.y);
        PLAYER1_POS = new Vector2(WIDTH - PLAYER_BOX_SIZE.x * 0.3f - PADDING.x, HEIGHT / 2);
        // On the same screen, PLAYER2_POS = (640, 720 - 87 - 20) = (640, 613) and PLAYER3_POS =
        // (141 + 30, 360) = (171, 360).
        PLAYER2_POS = new Vector2(WIDTH / 2, HEIGHT - PLAYER_BOX_SIZE.y * 0.3f - PADDING.y);
        PLAYER3_POS = new Vector2(PLAYER_BOX_SIZE.x * 0.3f + PADDING.x, HEIGHT / 2);
    }
}
