/*
 * Immutable event that carries only an integer id, set once in the constructor.
 */
package bean;

/**
 * Event sent through EventPush. msgId 1 = WeChat pay finished.
 */
public class EventMessage {

    private int msgId;

    public EventMessage(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgId() {
        return msgId;
    }
}
