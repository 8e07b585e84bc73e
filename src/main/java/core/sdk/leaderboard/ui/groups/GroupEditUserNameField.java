/*
 * Name-entry overlay like GroupEditUserInfo, but with no row image, a 200 by 100 blue confirm
 * button and a 300-wide text field, labelled in Vietnamese. Confirming plays the touch effect,
 * hides the overlay, sends the field's text to LeaderboardService.updateCurrentUserName and runs
 * onClose, which GroupLeaderboard sets to reload its table. Text comes from the platform input
 * dialog that opens when the field asks for a keyboard.
 */
package core.sdk.leaderboard.ui.groups;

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
import com.game.Config;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.ui.LeaderboardResource;

public class GroupEditUserNameField extends GroupLeaderboardLoading {

    TextField textField;
    float x, y;

    public GroupEditUserNameField() {
        init();
    }

    /**
     * The default is set before init because field initializers run before the constructor body;
     * setOnCloseEvent swaps it.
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
        x = LeaderboardConfig.TABLE_POSITION.x;
        y = LeaderboardConfig.TABLE_POSITION.y;

        ActorBackgroundOpacity actorBackgroundOpacity = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT,
                new Color(0, 0, 0, 0.95f));

        Label lbTittle = GUI.createLabel(LeaderboardConfig.FONT_TEXT, "Nhập vào tên của bạn", Color.WHITE, 0.7f);
        lbTittle.setPosition(x, y + 100, Align.center);

        Group btnClose = GUI.createButton(LeaderboardResource.getInstance().commonAtlas.findRegion("btnBlue"), "Xác nhận", 200, 100, LeaderboardConfig.FONT_TEXT, 0.7f, 0, 0);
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
        // The overlay goes first, so it stays behind the label, the button and the text field
        // added after it.
        addActor(actorBackgroundOpacity);
        addActor(lbTittle);
        addActor(btnClose);
        initTextField();
    }

    public void initTextField() {
        // Changes the skin's shared font, so other widgets using "default-font" shrink too.
        LeaderboardConfig.skin.getFont("default-font").getData().setScale(0.8f, 0.8f);

        textField = new TextField("", LeaderboardConfig.skin);
        // Centered on x - 300 using the field's size at this call; the 300 by 100 size is applied
        // after.
        textField.setPosition(x - 300, y, Align.center);
        textField.setSize( 300, 100);
        textField.setMaxLength(15);

        // Opens the platform text dialog each time the field asks for a keyboard, whatever the
        // visible flag.
        textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
                Input.TextInputListener inputListener = new Input.TextInputListener() {
                    @Override
                    public void input(String s) {
                        textField.setText(s);
                    }

                    @Override
                    public void canceled() {
                        // Cancel only logs to standard output; the field keeps its text.
                        System.out.println("Aborted");
                    }
                };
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
