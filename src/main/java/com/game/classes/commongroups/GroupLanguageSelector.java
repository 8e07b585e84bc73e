/*
 * Full-screen language picker made of a dark backdrop, a centered stack with one selection button
 * per language, and a close button. It is built hidden. show fades the backdrop and stack in and
 * slides the stack to the screen centre. hide fades them out, slides the stack upward and then
 * hides the picker; it also reloads the language and returns to the home screen at once, without
 * waiting for the animation. onOneItemSelected unchecks every button in the stack.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.Maubinh;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.IGroupCommon;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GroupLanguageSelector extends Group implements IGroupCommon, IGroupLanguageSelector {
    /**
     * Index-matched with listLanguageCode: name i is shown for code i, so both lists need the same
     * length and order.
     */
    public static ArrayList<String> listLanguageName = new ArrayList<String>(Arrays.asList("English", "Tiếng Việt"));
    public static ArrayList<String> listLanguageCode = new ArrayList<String>(Arrays.asList("en", "vi"));

    public ActorBackgroundOpacity actorBackgroundOpacity;
    public Group groupSelector;
    public Group btnClose;

    public GroupLanguageSelector() {
        init();
    }

    /**
     * Declared after the no-argument constructor but still null before that constructor's body
     * runs; when set, the close button runs it instead of hide.
     */
    public Runnable onCloseClicked = null;
    public GroupLanguageSelector(Runnable onCloseClicked) {
        this.onCloseClicked = onCloseClicked;
        init();
    }

    @Override
    public void init() {
        initElements();
        initEvents();
        initData();

        // Starts hidden; show must be called to display it.
        setVisible(false);
    }

    public void show() {
        this.setVisible(true);
        actorBackgroundOpacity.addAction(
                alpha(1f, 0.3f, Interpolation.sine)
        );
        groupSelector.addAction(
                alpha(1f, 0.3f, Interpolation.sine)
        );
        groupSelector.addAction(
                moveToAligned(Config.CENTER.x, Config.CENTER.y, Align.center, 0.3f, Interpolation.fastSlow)
        );
    }

    /**
     * Util.loadLanguage and goHomeScreen run immediately, while the fade and slide play over the
     * next 0.3 s.
     */
    public void hide() {
        actorBackgroundOpacity.addAction(
                alpha(0, 0.3f, Interpolation.sine)
        );
        groupSelector.addAction(
                alpha(0f, 0.3f, Interpolation.sine)
        );
        // The stack slides 300 units up from the centre (y grows upward in scene2d) before
        // setVisible(false) ends the hide.
        groupSelector.addAction(
                sequence(
                        moveToAligned(
                                Config.CENTER.x,
                                Config.CENTER.y + 300,
                                Align.center,
                                0.3f,
                                Interpolation.fastSlow
                        ),
                        new RunnableAction() {
                            @Override
                            public void run() {
                                setVisible(false);
                            }
                        }
                )
        );
        Util.loadLanguage();
        Maubinh.getInstance().goHomeScreen();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initElements() {
        /*
        * Background Opacity Layer
        * */
        actorBackgroundOpacity = new ActorBackgroundOpacity(Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.95f));
        addActor(actorBackgroundOpacity);

        /*
        * List
        * */
        groupSelector = new Group();
        groupSelector.setPosition(
                Config.WIDTH / 2,
                Config.HEIGHT / 2 ,
                Align.center
        );
        addActor(groupSelector);
        // Stacks buttons 75 units apart, going down from begin * 75; with two languages begin is
        // 1, so they sit at y 75 and 0.
        int begin = listLanguageName.size() / 2;
        for(int i= 0; i < listLanguageName.size();i++) {
            String name = listLanguageName.get(i);
            String code = listLanguageCode.get(i);
            GroupBtnSelectLanguage groupBtnSelectLanguage = new GroupBtnSelectLanguage(this, name, code);
            groupBtnSelectLanguage.setPosition(
                    0,
                    (begin - i) * 75,
                    Align.center
            );
            groupSelector.addActor(groupBtnSelectLanguage);
        }

        /*
        * Button Close
        * */
        btnClose = GUI.createButton(
                Assets.common.findRegion("barGreen"),
                Util.locale.get("close"),
                300,
                60,
                Assets.font,
                0.4f
        );
        // Placed on this group rather than the stack, so it neither fades nor slides with the
        // stack; (size + 1) * 37.5 puts it 112.5 below centre for two languages.
        btnClose.setPosition(
                Config.WIDTH / 2,
                Config.HEIGHT / 2 - (listLanguageName.size() + 1) * 37.5f,
                Align.center
        );
        addActor(btnClose);
    }

    @Override
    public void initEvents() {
        Events.touchWithoutAnimation(btnClose, new RunnableAction() {
            @Override
            public void run() {
                // A supplied callback replaces hide, so the caller decides how the picker closes.
                if (onCloseClicked != null) {
                    onCloseClicked.run();
                } else {
                    hide();
                }
            }
        });
    }

    @Override
    public void onOneItemSelected() {
        // Every child of the stack is cast to GroupBtnSelectLanguage, so only those buttons may be
        // added to groupSelector.
        for (Actor child:groupSelector.getChildren()
             ) {
            ((GroupBtnSelectLanguage)child).setUnChecked();
        }
    }
}
