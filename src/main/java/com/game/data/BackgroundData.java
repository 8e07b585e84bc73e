package com.game.data;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;

/**
 * The map is static, so every user of the class shares it.
 */
public class BackgroundData {
    /**
     * Background textures by the name UserItemsData.backgroundEquipped holds.
     */
    public static HashMap<String, Texture> backgrounds = new HashMap<>();
}
