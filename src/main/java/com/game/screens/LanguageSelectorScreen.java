/*
 * Shows the language picker over the equipped background and passes the callback given at
 * construction on to GroupLanguageSelector.
 */
package com.game.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.Config;
import com.game.classes.commongroups.GroupLanguageSelector;
import com.game.data.BackgroundData;
import com.game.data.GameData;

import core.classes.GUI;
import core.sdk.screens.BaseGdxScreen;

public class LanguageSelectorScreen extends BaseGdxScreen
{

    GroupLanguageSelector groupLanguageSelector;
    Runnable callback;

    public LanguageSelectorScreen(Runnable runnable)
    {
        callback = null;
        callback = runnable;
        // callback must be assigned before init, because init hands it to the selector.
        init();
    }

    public void init()
    {
        Image image = GUI.createImage(BackgroundData.backgrounds.get(GameData.getInstance().userItemsData.backgroundEquipped));
        // The image is stretched 10 units beyond the screen in each dimension and anchored at the
        // origin, so it covers the whole view.
        image.setSize(10F + Config.WIDTH, 10F + Config.HEIGHT);
        image.setPosition(0.0F, 0.0F);
        stage.addActor(image);
        groupLanguageSelector = new GroupLanguageSelector(callback);
        groupLanguageSelector.show();
        stage.addActor(groupLanguageSelector);
    }
}
