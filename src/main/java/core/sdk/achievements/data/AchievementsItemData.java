package core.sdk.achievements.data;

import com.badlogic.gdx.utils.JsonReader;

import core.DataStorage;
import core.classes.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * An achievement's progress, stored per key, with the levels whose diamonds were already paid so
 * that each is paid once.
 */
public class AchievementsItemData {
    public String key;
    public List<Double> listTarget = new ArrayList<>();
    public int maxLevel;
    /**
     * Levels count from 1.
     */
    public int currentUserLevel = 1;
    public Double currentUserValue = 0d;
    public Double nextTarget = 0d;
    public boolean completedAll;
    public List<Integer> levelsReceivedDiamonds = new ArrayList<>();

    public AchievementsItemData() {
    }

    public AchievementsItemData(String key) {
        this.key = key;
    }

    /**
     * Each key gets its own storage entry, so two achievements with the same key overwrite each
     * other.
     */
    String getFileName() {
        return "AchievementsItemData_" + key;
    }

    /**
     * Fills the fields from the stored entry of this key; with none stored they stay as they are.
     */
    public void loadData() {
        String json = DataStorage.loadFile(getFileName());
        // Fields absent from the stored JSON keep their current values.
        if (json != null)
            Util.getJsonConfig().readFields(this, new JsonReader().parse(json));
    }

    public void saveData() {
        DataStorage.saveFile(getFileName(), Util.getJsonConfig().toJson(this, AchievementsItemData.class));
    }

    public void setLevelReceiveDiamonds(int level) {
        // The check keeps each level in the list once, so calling this again for a level adds
        // nothing.
        if (!checkLevelReceiveDiamonds(level))
            levelsReceivedDiamonds.add(level);
    }

    public boolean checkLevelReceiveDiamonds(int level) {
        return levelsReceivedDiamonds.contains(level);
    }
}
