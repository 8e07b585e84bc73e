/*
 * Builds a full-screen name-entry overlay from a nearly opaque black backdrop, a prompt label, a
 * text field and a confirm button, all placed relative to the screen center. Confirming with
 * non-empty text hides the overlay, stores the name in the user data, sends it to the leaderboard
 * service and then runs the close action. By default that action asks the owning screen to refresh
 * the displayed name. Where the on-screen keyboard is used, tapping the field opens the platform
 * text-input dialog, and its result replaces the field's text.
 */
package com.game.classes.userinfogroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;
import com.game.screens.UserInfoScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardService;

public class GroupEditUserNameField extends Group {
    TextField textField;
    float x, y;
    UserInfoScreen screen;
    RunnableAction onClose;

    public GroupEditUserNameField(UserInfoScreen scene) {
        screen = scene;
        // Default close action. A later setOnCloseEvent call replaces it, so only the most
        // recently set action runs after a confirmed name.
        onClose = new RunnableAction() {
            @Override
            public void run() {
                scene.fireUpdateUserNameEvent();
            }
        };
        init();
    }
    public void setOnCloseEvent(RunnableAction onClose) {
        this.onClose = onClose;
    }

    /**
     * x and y must be set first because every child, including the text field built last, is
     * positioned from them. Adding the field last also draws it above the backdrop and label.
     */
    public void init() {
        x = Config.CENTER.x;
        y = Config.CENTER.y;

        ActorBackgroundOpacity bg = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.95f));

        Label lbUserName = GUI.createLabel(Assets.font, Util.getTextLocale("enterYourName"), Color.WHITE, 0.7f);
        lbUserName.setPosition(x, y + 120, Align.center);

        Group btnClose = GUI.createButton(Assets.common.findRegion("btnBlue"), Util.locale.get("confirm"),
                Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.5f);
        btnClose.setPosition(x, y - 200, Align.center);
        btnClose.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // The empty check runs only after the touch effect finishes. An empty field leaves
                // the overlay open and saves nothing. textField is always assigned by the time a
                // click arrives, because init builds it before returning.
                btnClose.addAction(Actions.sequence(Tweens.touchEffect(), new RunnableAction() {
                    @Override
                    public void run() {
                        if(textField.getText().isEmpty())
                            return;

                        // Order matters here: the name is saved to GameData before onClose runs,
                        // so the close action already reads the new name.
                        hide();
                        GameData.getInstance().userData.updateName(textField.getText());
                        LeaderboardService.updateCurrentUserName(textField.getText());
                        onClose.run();
                    }
                }));
            }
        });

        addActor(bg);
        addActor(lbUserName);
        addActor(btnClose);

        initTextField();
    }

    public void initTextField() {
        // This scales the skin's shared default font object itself, so every widget drawn with
        // that skin font afterwards also uses the 0.7 scale.
        Assets.skin.getFont("default-font").getData().setScale(0.7f, 0.7f);
        textField = new TextField("", Assets.skin);
        textField.setPosition(x - 225, y, Align.center);
        textField.setSize(600, 90);
        // Typing is capped at 15 characters.
        textField.setMaxLength(15);

        textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
                Input.TextInputListener listener = new Input.TextInputListener() {
                    @Override
                    public void input (String text) {
                        // The dialog result replaces the field's whole text. A cancelled dialog
                        // only prints a message and leaves the text unchanged.
                        textField.setText(text);
                    }

                    @Override
                    public void canceled () {
                        System.out.println("Aborted");
                    }
                };
                // The dialog opens prefilled with the field's current text.
                Gdx.input.getTextInput(listener, Util.getTextLocale("enterYourName"), textField.getText(), "");
            }
        });

        addActor(textField);
    }

    public void hide() {
        setVisible(false);
    }

    public void show() {
        setVisible(true);
    }
}
