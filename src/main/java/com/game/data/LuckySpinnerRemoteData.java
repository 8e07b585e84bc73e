package com.game.data;

import core.DataStorage;
import core.sdk.platform.PlatformProxy;

public class LuckySpinnerRemoteData {
    /**
     * Stores the remote "lucky_spinner" JSON, when there is one, for GameData.loadData to read.
     */
    public static void loadFromRemoteConfigData() {
        String json = PlatformProxy.getInstance().analyticsController.getConfigStringValue("lucky_spinner", null);
        // With no remote value, any earlier saved file is left as it was.
        if (json != null) {
            DataStorage.saveFile(LuckySpinnerRemoteData.class.getName(), json);
        }
    }
}
