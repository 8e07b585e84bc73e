/*
 * Holds the socket id, the room id and the current and next turn ids as plain strings.
 */
package core.sdk.socketIO;

public class SocketIOData {
    public String socketId;
    public String roomId;

    public String currentTurn;
    public String nextTurn;
}
