package com.game.classes.commongroups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;
import core.classes.Util;

/**
 * A seat's avatar in its frame, name and wallet, centred on the group's origin so the seat can
 * scale it in place.
 */
public class GroupPlayerInfo extends Group {
    public Label labelName;
    public Label labelWallet;

    public GroupPlayerInfo(String name, double wallet, String avatar, String frame) {
        Image imgAvatar = GUI.createImage(Assets.avatar.findRegion(avatar));
        // Avatar and frame share one centre, and the frame is added later so it draws over the
        // avatar.
        imgAvatar.setPosition(0, 30, Align.center);
        addActor(imgAvatar);

        Image imgFrame = GUI.createImage(Assets.frame.findRegion(frame));
        imgFrame.setPosition(0, 30, Align.center);
        addActor(imgFrame);

        labelName = GUI.createLabel(Assets.font, name, Config.COLOR_WHITE, 0.45f);
        // The name and wallet sit under the avatar, 40 apart.
        labelName.setPosition(0, -60, Align.center);
        addActor(labelName);

        labelWallet = GUI.createLabel(Assets.font, Util.convertMoneyToShortString(wallet), Config.COLOR_YELLOW, 0.5f);
        labelWallet.setPosition(0, -100, Align.center);
        addActor(labelWallet);
    }

    /**
     * The label blinks once so the change is seen (a label does not draw scaled).
     */
    public void updateWallet(double wallet) {
        labelWallet.setText(Util.convertMoneyToShortString(wallet));
        // The label dims to 0.3 over 0.1 s and comes back over another 0.1 s, 0.2 s in all.
        labelWallet.addAction(Actions.sequence(Actions.alpha(0.3f, 0.1f), Actions.alpha(1, 0.1f)));
    }

    /**
     * Centre of the wallet label from this group's position, as it shows: the seat scales this
     * group and adds the result to where it placed it.
     */
    public Vector2 getWalletPos() {
        // Label offsets are in unscaled local units, so they are multiplied by this group's scale.
        // At scale 0.8 the wallet centre at (0, -100) comes back as (0, -80).
        return new Vector2(labelWallet.getX(Align.center) * getScaleX(), labelWallet.getY(Align.center) * getScaleY());
    }
}
