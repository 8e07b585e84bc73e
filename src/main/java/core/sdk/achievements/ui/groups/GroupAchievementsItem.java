package core.sdk.achievements.ui.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

/**
 * One level of an achievement: its text, the level of max, the user's value of the target on a
 * progress bar, and the diamonds it pays, with a check once it is reached. The content is centred
 * on the group's origin, which GroupAchievements puts 77 above the bottom of a cell 1.2 items
 * high: with a height of 110 the item's top meets the cell's top. Five cells of 132 fill the six
 * item heights GroupAchievements gives its list, which is as much as a 720-high screen holds.
 */
public class GroupAchievementsItem extends Group {
    public static float width = 620, height = 110;
    static final float BAR_WIDTH = 400, BAR_HEIGHT = 30;

    public GroupAchievementsItem(String key, int maxLevel, int level, String text, String userValueAndTarget, double percentComplete, int diamonds) {
        // With width 620 and height 110, left is -290 (20 in from the left edge) and top is 55.
        float left = -width / 2 + 20, top = height / 2;

        Image background = GUI.createImage(Assets.common.findRegion("achievementItem"), width, height);
        background.setPosition(0, 0, Align.center);
        addActor(background);

        Label lbText = GUI.createLabel(Assets.font, text, Color.WHITE, 0.42f);
        // The text and the level share one line, 30 below the top, at y = 25.
        lbText.setPosition(left, top - 30, Align.left);
        addActor(lbText);

        Label lbLevel = GUI.createLabel(Assets.font, Util.getTextLocale("level", level + "/" + maxLevel), Config.COLOR_YELLOW, 0.38f);
        // Right-aligned 20 in from the right edge, at x = 290.
        lbLevel.setPosition(width / 2 - 20, top - 30, Align.right);
        addActor(lbLevel);

        // The ratio can pass 1 (a value beyond the target); the bar is drawn full at most.
        Image barBg = GUI.createImage(Assets.common.findRegion("progressBg"), BAR_WIDTH, BAR_HEIGHT);
        barBg.setPosition(left, -25, Align.left);
        addActor(barBg);
        Image barFill = GUI.createImage(Assets.common.findRegion("progressFill"),
                BAR_WIDTH * MathUtils.clamp((float) percentComplete, 0, 1), BAR_HEIGHT);
        barFill.setPosition(left, -25, Align.left);
        addActor(barFill);
        Label lbValue = GUI.createLabel(Assets.font, userValueAndTarget, Color.WHITE, 0.32f);
        lbValue.setPosition(left + BAR_WIDTH / 2, -25, Align.center);
        addActor(lbValue);

        Image diamond = GUI.createImage(Assets.common.findRegion("diamond"), 36, 36);
        // The icon starts 20 past the bar's end, at x = 130, and ends at 166; the count starts at
        // 172.
        diamond.setPosition(left + BAR_WIDTH + 20, -25, Align.left);
        addActor(diamond);
        Label lbDiamonds = GUI.createLabel(Assets.font, "+" + diamonds, Color.WHITE, 0.38f);
        lbDiamonds.setPosition(left + BAR_WIDTH + 62, -25, Align.left);
        addActor(lbDiamonds);

        // The check shows only at 1 or above, so only together with a full bar.
        if (percentComplete >= 1) {
            Image check = GUI.createImage(Assets.common.findRegion("check"), 36, 44);
            // Shares its right edge with the level label.
            check.setPosition(width / 2 - 20, -25, Align.right);
            addActor(check);
        }
    }
}
