/*
 * Full-screen dialog that asks the player for a name: a 95% black overlay, a row image, a prompt,
 * a text field and a Close button, all placed around LeaderboardConfig.TABLE_POSITION. Tapping
 * Close plays the touch effect, then hides the dialog, sends the field's text to
 * LeaderboardService.updateCurrentUserName and runs onClose. Typing goes through the platform's
 * text input dialog instead of an on-screen keyboard. show and hide only toggle visibility.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

public class GroupEditUserInfo extends GroupLeaderboardLoading {

    TextField textField;
    float x,y;
    public GroupEditUserInfo() {
        init();
    }

    /**
     * Field initializers run before the constructor body, so this no-op is in place before init
     * runs and stays until setOnCloseEvent replaces it.
     */
    RunnableAction onClose = new RunnableAction() {
        @Override
        public void run() {
        }
    };

    public void setOnCloseEvent(RunnableAction onClose) {
        this.onClose = onClose;
    }

    public void init() {
        // Every child is positioned relative to this point, so moving TABLE_POSITION moves the
        // whole dialog.
        x = LeaderboardConfig.TABLE_POSITION.x;
        y = LeaderboardConfig.TABLE_POSITION.y;

        ActorBackgroundOpacity actorBackgroundOpacity = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT,
                new Color(0, 0, 0, 0.95f));

        Image bg = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tableRow);
        bg.setSize(Config.WIDTH - 50, 300);
        bg.setPosition(x, y, Align.center);

        Label lbTittle = GUI.createLabel(LeaderboardConfig.FONT_TEXT,  "Please enter your name :-): ",  Color.WHITE, 0.5f);
        lbTittle.setPosition(x, y + 100, Align.center);

        Group btnClose = GUI.createButton(LeaderboardResource.getInstance().commonAtlas.findRegion("btnGreen"), "Close",  Config.BTN_SIZE.x, Config.BTN_SIZE.y, LeaderboardConfig.FONT_TEXT, 0.7f, 0, 0);
        btnClose.setPosition(x, y - 250, Align.center);
        btnClose.addListener(new ClickListener(){
            public void clicked(InputEvent ev, float x, float y) {
                btnClose.addAction(Actions.sequence(Tweens.touchEffect(), new RunnableAction() {
                    @Override
                    public void run() {
                        hide();
                        LeaderboardService.updateCurrentUserName(textField.getText());
                        onClose.run();
                    }
                }));
            }
        });
        // Add order sets draw order: the overlay at the back, then the row, button and label; the
        // text field is added last in initTextField and so sits on top.
        addActor(actorBackgroundOpacity);
        addActor(bg);
        addActor(btnClose);
        addActor(lbTittle);
        initTextField();
    }

    public void initTextField(){
        // Scales the skin's default font object, so every widget sharing that font from the skin
        // is drawn at 0.8 from here on.
        LeaderboardConfig.skin.getFont("default-font").getData().setScale(0.8f, 0.8f);

        textField = new TextField("", LeaderboardConfig.skin);
        // The center alignment uses the field's size at this call, not the 500 by 100 set on the
        // next line.
        textField.setPosition(x - 235, y, Align.center);
        textField.setSize( 500, 100);
        // At most 15 characters can be typed into the field.
        textField.setMaxLength(15);

        // Replaces the keyboard the field would open with a text input dialog; the visible flag is
        // ignored, and a dialog opens on each request.
        textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show (boolean visible) {
                Input.TextInputListener inputListener = new Input.TextInputListener() {
                    @Override
                    public void input(String s) {
                        textField.setText(s);
                    }

                    @Override
                    public void canceled() {
                    }
                };
                // The dialog is prefilled with the current text and has an empty hint; the answer
                // arrives later through the listener, and cancelling leaves the field unchanged.
                Gdx.input.getTextInput(inputListener, "Enter your name: ", textField.getText(), "");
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
