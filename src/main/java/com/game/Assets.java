/*
 * Loads every image, texture atlas, particle effect, effect pool, font, UI skin, music track and
 * sound the game uses into public static fields, so any class can read them directly once load()
 * has run. Until then every asset field is null. The loaded flag lets the body of load() run once.
 * The order is images, then particle effects, then the pools built around four of those effects,
 * then the font and skin, then audio.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import core.classes.Util;

public class Assets {
    /**
     * Set true only as the last step of load(), after every asset exists. If any constructor in
     * load() throws, the flag stays false, and the next call starts over from the first texture,
     * creating new objects for fields already assigned.
     */
    public static boolean loaded = false;

    /**
     * Texture fields hold single image files, while the TextureAtlas fields hold packed sheets
     * whose regions are found by name.
     */
    public static Texture dialog;
    public static Texture bgLoading, playingBackground;
    public static TextureAtlas avatar;
    public static TextureAtlas card;
    public static Texture logo;
    public static TextureAtlas common;
    public static Texture bg1;
    public static TextureAtlas dailyGift;
    public static TextureAtlas moreGame;
    public static TextureAtlas shop;
    public static TextureAtlas frame;
    public static TextureAtlas backCard;
    public static TextureAtlas homeLogo;
    public static TextureAtlas common2;
    public static TextureAtlas selectTable;
    public static TextureAtlas level;
    public static Texture dialogLarge;
    public static TextureAtlas playing;
    /**
     * There are twelve ParticleEffect templates, and only boom1, flickerBoom, boomCircle and
     * fireworkCircle get pools below. Each of the other eight is a single shared instance, so
     * everything that plays one of them drives the same emitters.
     */
    public static ParticleEffect boom1Effect;
    public static ParticleEffect flickerBoomEffect;
    public static ParticleEffect flickerCircleEffect;
    public static ParticleEffect boomCircleEffect;
    public static ParticleEffect flickerEffect;
    public static ParticleEffect victoryEffect;
    public static ParticleEffect defeatEffect;
    public static TextureAtlas menu;
    public static ParticleEffect fireworkCircleEffect;
    public static ParticleEffect victoryFireworkEffect;
    public static ParticleEffect effectClaimReward;
    public static ParticleEffect drawEffect;
    public static ParticleEffect sunshineEffect;
    public static TextureAtlas playingTexts;

    /**
     * Each pool hands out PooledEffect copies of its template, so several bursts of one effect can
     * run at once without sharing state. Calling free() on a copy returns it for reuse.
     */
    public static ParticleEffectPool poolBoom1Effect;
    public static ParticleEffectPool poolFlickerBoomEffect;
    public static ParticleEffectPool poolBoomCircleEffect;
    public static ParticleEffectPool poolFireworkCircleEffect;
    public static BitmapFont font;
    public static Skin skin;

    /**
     * Music streams its file during playback, which suits the long background track. Each Sound is
     * decoded fully into memory, so short clips start at once and can overlap.
     */
    public static Music backgroundSound;
    public static Sound surprise1Sound, surprise2Sound, surprise3Sound, surprise4Sound, surprise5Sound;
    public static Sound showCardSound, hitSound, loseSound, winSound, flashSound, distributeSound, clickSound, spinSound,
            dailyGiftSound, winSetSound, openRewardSound, changeWalletSound, autoAdjustmentSound;


    /**
     * Texture and atlas constructors upload to the GPU, so this must run after the libGDX
     * application has started and on its render thread. After a completed load, later calls return
     * at once and keep the existing objects.
     */
    public static void load() {
        if (loaded == true) {
            return;
        }

        // load images
        bgLoading = new Texture(Gdx.files.internal("images/loading.jpg"));
        bg1 = new Texture(Gdx.files.internal("images/backgrounds/bg1.jpg"));
        dialog = new Texture(Gdx.files.internal("images/dialog.png"));
        logo = new Texture(Gdx.files.internal("images/logo.png"));
        playingBackground = new Texture(Gdx.files.internal("images/playingBackground.jpg"));
        dialogLarge = new Texture(Gdx.files.internal("images/dialogLarge.png"));
        // TextureAtlas(String) treats the path as an internal file and loads every page image that
        // the .atlas file lists.
        avatar = new TextureAtlas("images/avatar.atlas");
        card = new TextureAtlas("images/card.atlas");
        common = new TextureAtlas("images/common.atlas");
        dailyGift = new TextureAtlas("images/dailygift.atlas");
        selectTable = new TextureAtlas("images/selecttable_new.atlas");
        moreGame = new TextureAtlas("images/moregame.atlas");
        shop = new TextureAtlas("images/shop.atlas");
        frame = new TextureAtlas("images/frame.atlas");
        backCard = new TextureAtlas("images/backcard_new.atlas");
        homeLogo = new TextureAtlas("images/logo.atlas");
        common2 = new TextureAtlas("images/common2.atlas");
        level = new TextureAtlas("images/level.atlas");
        playing = new TextureAtlas("images/playing.atlas");
        menu = new TextureAtlas("images/menu.atlas");
        playingTexts = new TextureAtlas("images/playingtexts_new.atlas");

        // load particle effect
        boom1Effect = Util.getParticleFromInternal("particles/boom1.p", "particles");
        flickerBoomEffect = Util.getParticleFromInternal("particles/flickerBoom.p", "particles");
        flickerCircleEffect = Util.getParticleFromInternal("particles/flickerCircle.p", "particles");
        boomCircleEffect = Util.getParticleFromInternal("particles/boomCircle.p", "particles");
        flickerEffect = Util.getParticleFromInternal("particles/flicker.p", "particles");
        victoryEffect = Util.getParticleFromInternal("particles/victory.p", "particles");
        defeatEffect = Util.getParticleFromInternal("particles/defeat.p", "particles");
        effectClaimReward = Util.getParticleFromInternal("particles/effectClaimReward.p", "particles");
        fireworkCircleEffect = Util.getParticleFromInternal("particles/fireworkCircle.p", "particles");
        victoryFireworkEffect = Util.getParticleFromInternal("particles/victoryFirework.p", "particles");
        sunshineEffect = Util.getParticleFromInternal("particles/sunshine.p", "particles");
        drawEffect = Util.getParticleFromInternal("particles/draw.p", "particles");

        // Each pool starts empty with room for 1 free effect and keeps at most 10 freed ones.
        // Extra frees past 10 are dropped rather than stored.
        poolBoom1Effect = new ParticleEffectPool(boom1Effect, 1, 10);
        poolFlickerBoomEffect = new ParticleEffectPool(flickerBoomEffect, 1, 10);
        poolBoomCircleEffect = new ParticleEffectPool(boomCircleEffect, 1, 10);
        poolFireworkCircleEffect = new ParticleEffectPool(fireworkCircleEffect, 1, 10);

        // load fonts
        font = new BitmapFont(Gdx.files.internal("fonts/fontOutline.fnt"));
        // Switches the glyph texture from libGDX's default nearest filtering to linear, so text
        // drawn scaled, for example by Config.BTN_FONT_SCALE, is smoothed instead of blocky.
        font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Skin(FileHandle) also loads a uiskin.atlas next to the JSON when one exists, and the
        // styles in the JSON use its regions.
        skin = new Skin(Gdx.files.internal("fonts/uiskin.json"));

        // load sounds
        backgroundSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/background.mp3"));
        surprise1Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/surprise1.ogg"));
        surprise2Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/surprise2.ogg"));
        surprise3Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/surprise3.ogg"));
        surprise4Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/surprise4.ogg"));
        surprise5Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/surprise5.ogg"));
        showCardSound = Gdx.audio.newSound(Gdx.files.internal("sounds/showcard.ogg"));
        hitSound = Gdx.audio.newSound(Gdx.files.internal("sounds/hit.ogg"));
        loseSound = Gdx.audio.newSound(Gdx.files.internal("sounds/lose.ogg"));
        winSound = Gdx.audio.newSound(Gdx.files.internal("sounds/win.ogg"));
        flashSound = Gdx.audio.newSound(Gdx.files.internal("sounds/flash.ogg"));
        distributeSound = Gdx.audio.newSound(Gdx.files.internal("sounds/distribute.ogg"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));
        spinSound = Gdx.audio.newSound(Gdx.files.internal("sounds/spin.ogg"));
        dailyGiftSound = Gdx.audio.newSound(Gdx.files.internal("sounds/dailygift.ogg"));
        winSetSound = Gdx.audio.newSound(Gdx.files.internal("sounds/winset.ogg"));
        openRewardSound = Gdx.audio.newSound(Gdx.files.internal("sounds/openreward.ogg"));
        changeWalletSound = Gdx.audio.newSound(Gdx.files.internal("sounds/changewallet.ogg"));
        autoAdjustmentSound = Gdx.audio.newSound(Gdx.files.internal("sounds/autoddjustment.ogg"));

        loaded = true;
    }

}
