/*
 * Mutable snapshot of a room's game state: ids, turn and pile indexes, pile flags, cards to draw,
 * and each player's cards keyed by socket id. Fields start as null to mean unset, except nextTurn,
 * which starts at 0.
 */
package core.sdk.socketIO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocketIOTransferData {
    public String roomId = null;
    public String hostId = null;

    public Integer currentTurn = null;
    public Integer nextTurn = 0;
    public Integer valueOfCardJustPlaced = null;
    public Integer buildingPileIndex = null;
    public Integer discardPileIndex = null;

    public Boolean isBuildingPileFullStack = null;
    public Boolean isEmptyCardSet = null;
    public Boolean isEmptyStockPile = null;
    public Integer stockPileSize;
    public String placingCardFlow = null;

    public List<Integer> cardsWillBeDraw = null;

    public HashMap<String, ArrayList<Integer>> cardsForPlayers = null;

    SocketIOTransferData() {

    }

    /**
     * Builds a new map rather than editing the old one. Each Float is truncated by intValue, so
     * 12.0 becomes 12 and 3.9 becomes 3. A null argument or a null list throws.
     */
    public void setAndFixCardsForPlayers(HashMap<String, ArrayList<Float>> cardsForPlayers) {
        this.cardsForPlayers = new HashMap<>();
        for(String socketId : cardsForPlayers.keySet()) {
            ArrayList<Integer> fixList = new ArrayList<>();
            for(int i=0; i<cardsForPlayers.get(socketId).size(); i++) {
                fixList.add(cardsForPlayers.get(socketId).get(i).intValue());
            }
            this.cardsForPlayers.put(socketId, fixList);
        }

    }
}
