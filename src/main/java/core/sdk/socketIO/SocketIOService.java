/*
 * Keeps one shared Socket.IO socket, shared room data and a set of public static callbacks for
 * room and board events. createNewRoom and requestToJoinRoom first store the caller's success
 * callback. They then emit a JSON player built from the socket id and the GameData singleton's
 * name, wallet, equipped avatar and frame. The socket field must be assigned before either
 * request, since both call socket.id(). onConnected, onCreateNewRoomSuccess and
 * onRequestToJoinRoomSuccess get no default, so they stay null until set.
 */
package core.sdk.socketIO;

import com.game.data.GameData;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketIOService {
    /**
     * There is a single mutable instance, shared through this static field.
     */
    public static SocketIOData socketIOData = new SocketIOData();
    public static Socket socket;

    public static Runnable onConnected;
    public static Runnable onCreateNewRoomSuccess;

    public static Runnable onRequestToJoinRoomSuccess;
    public static Runnable onCompleteGame;
    public static Runnable onNewPlayerConnectedRoom;
    public static Runnable onPlayerLeaveRoom;
    public static Runnable onBoardReadyToStart;
    public static Runnable onUpdateBoardStatus;

    /**
     * It is created through the package-private constructor, so only this package can make new
     * instances.
     */
    public static SocketIOTransferData socketIOTransferData = new SocketIOTransferData();
    public static Runnable onUpdateBoardStatusPlayerPlaceCardToBuildingPile;
    public static Runnable onUpdateBoardStatusPlayerPlaceCardToDiscardPile;
    public static Runnable onUpdateBoardStatusPlayerDrawCards;
    public static Runnable onUpdateBoardStatusForcePlayerDrawCards;

    static {
        // All callbacks share one no-op handler until real handlers are assigned
        Runnable doNothing = new Runnable() {
            @Override
            public void run() {
            }
        };
        onCompleteGame = doNothing;
        onNewPlayerConnectedRoom = doNothing;
        onPlayerLeaveRoom = doNothing;
        onBoardReadyToStart = doNothing;
        onUpdateBoardStatus = doNothing;
        onUpdateBoardStatusPlayerPlaceCardToBuildingPile = doNothing;
        onUpdateBoardStatusPlayerPlaceCardToDiscardPile = doNothing;
        onUpdateBoardStatusPlayerDrawCards = doNothing;
        onUpdateBoardStatusForcePlayerDrawCards = doNothing;
    }

    public static void requestToJoinRoom(String roomId, Runnable onRequestToJoinRoomSuccess) {
        try {
            // The callback is stored before the message is built, so it stays set even when JSON
            // building fails and nothing is sent; a later request overwrites it.
            SocketIOService.onRequestToJoinRoomSuccess = onRequestToJoinRoomSuccess;
            JSONObject player = new JSONObject();
            player.put("socketId", socket.id());
            player.put("name",      GameData.getInstance().userData.name);
            player.put("wallet",    GameData.getInstance().userData.wallet);
            player.put("avatar",    GameData.getInstance().userItemsData.avatarEquipped);
            player.put("frame",     GameData.getInstance().userItemsData.frameEquipped);

            JSONObject data = new JSONObject();
            data.put("roomId", roomId);
            data.put("player", player);

            socket.emit("requestToJoinRoom", data);
        } catch (JSONException e) {
        }
    }

    public static void createNewRoom(Runnable onCreateNewRoomSuccess) {
        try {
            SocketIOService.onCreateNewRoomSuccess = onCreateNewRoomSuccess;

            JSONObject player = new JSONObject();
            player.put("socketId", socket.id());
            player.put("name",      GameData.getInstance().userData.name);
            player.put("wallet",    GameData.getInstance().userData.wallet);
            player.put("avatar",    GameData.getInstance().userItemsData.avatarEquipped);
            player.put("frame",     GameData.getInstance().userItemsData.frameEquipped);

            // Unlike the join request, this sends the player object alone, with no room id.
            socket.emit("createNewRoom", player);
        } catch (JSONException e) {
        }
    }


    /**
     * Returns the string under key. Every exception is caught, so the result is an empty string
     * when object is null, is not a JSONObject, or lacks the key.
     */
    public static String getJsonData(Object object, String key) {
        try {
            return ((JSONObject) object).getString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
