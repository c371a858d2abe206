// Stand-in for the Easemob IM SDK's EMMessage: one chat message between the signed-in user and
// another user.
package com.hyphenate.chat;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String userName;
    private final long msgTime;
    private final boolean unread;

    private EMMessage(Type type, EMMessageBody body, String from, String userName, boolean unread) {
        this.type = type;
        this.body = body;
        this.from = from;
        this.userName = userName;
        this.unread = unread;
        this.msgTime = System.currentTimeMillis();
    }

    /**
     * A text from the signed-in user to the user named to; hand it to EMChatManager.sendMessage.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content),
                EMClient.getInstance().getCurrentUser(), to, false);
    }

    /**
     * The other party of the conversation this message belongs to.
     */
    public String getUserName() {
        return userName;
    }

    public String getFrom() {
        return from;
    }

    public boolean isUnread() {
        return unread;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
