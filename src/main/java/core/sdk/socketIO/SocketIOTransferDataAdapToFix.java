/*
 * Carries per-player card lists as Float values and returns Integer copies, truncating each value
 * by intValue, without changing the stored map.
 */
package core.sdk.socketIO;

import java.util.ArrayList;
import java.util.HashMap;

public class SocketIOTransferDataAdapToFix {
    public HashMap<String, ArrayList<Float>> cardsForPlayers = null;

    /**
     * cardsForPlayers must be set first, or the loop throws; an empty map gives an empty result.
     */
    public HashMap<String, ArrayList<Integer>> getCardsForPlayersFixed() {
        HashMap<String, ArrayList<Integer>> cardsForPlayersFixed = new HashMap<>();
        for(String socketId : cardsForPlayers.keySet()) {
            ArrayList<Integer> fixList = new ArrayList<>();
            for(int i=0; i<cardsForPlayers.get(socketId).size(); i++) {
                fixList.add(cardsForPlayers.get(socketId).get(i).intValue());
            }
            cardsForPlayersFixed.put(socketId, fixList);
        }
        return cardsForPlayersFixed;
    }
}
