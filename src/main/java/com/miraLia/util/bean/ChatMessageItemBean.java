/*
 * Builds chat list items either from a Hyphenate EMMessage or from given system values.
 * createChatMessageItem copies the user name, read flag and time from the message, then chooses
 * msgText by message type. createSystemItem fills the same fields from its arguments and adds an
 * image url.
 */
package com.miraLia.util.bean;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class ChatMessageItemBean {

    public static final String SYSTEM_MESSAGE_ICON = "SYSTEM_MESSAGE_ICON";

    public boolean isAcked;
    public boolean isExpand;

    public String userName;
    public String nickName;
    public String avatarUrl;
    public String msgText;
    public long msgTime;
    public String imgUrl;

    /**
     * @param emMessage
     * @return the bean, or null if building it fails.
     */
    public static ChatMessageItemBean createChatMessageItem(EMMessage emMessage) {
        try {
            ChatMessageItemBean messageItem = new ChatMessageItemBean();
            messageItem.userName = emMessage.getUserName();
            messageItem.isAcked = emMessage.isUnread();
            messageItem.msgTime = emMessage.getMsgTime();
            // Text and location messages take their text from the message body, while image, file,
            // voice and video messages get a fixed bracketed label. Any other type leaves msgText
            // null.
            if (emMessage.getType() == EMMessage.Type.TXT) {
                // The cast relies on the body matching the type. A mismatched body throws
                // ClassCastException, which the catch below turns into a null return.
                messageItem.msgText = ((EMTextMessageBody) emMessage.getBody()).getMessage();
            } else if (emMessage.getType() == EMMessage.Type.IMAGE) {
                messageItem.msgText = "[图片]";
            } else if (emMessage.getType() == EMMessage.Type.FILE) {
                messageItem.msgText = "[文件]";
            } else if (emMessage.getType() == EMMessage.Type.LOCATION) {
                messageItem.msgText = ((EMLocationMessageBody) emMessage.getBody()).getAddress();
            } else if (emMessage.getType() == EMMessage.Type.LOCATION) {
                messageItem.msgText = ((EMLocationMessageBody) emMessage.getBody()).getAddress();
            } else if (emMessage.getType() == EMMessage.Type.VOICE) {
                messageItem.msgText = "[语音消息]";
            } else if (emMessage.getType() == EMMessage.Type.VIDEO) {
                messageItem.msgText = "[视频]";
            }
            return messageItem;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception while building lands here, including the NullPointerException from a
            // null emMessage. Callers must therefore handle a null result.
            return null;
        }
    }

    public static ChatMessageItemBean createSystemItem(String imgUrl, String text, String name, long time) {
        // Only the fields below are set, so nickName and avatarUrl stay null and isExpand stays
        // false.
        ChatMessageItemBean messageItem = new ChatMessageItemBean();
        messageItem.isAcked = false;
        messageItem.imgUrl = imgUrl;
        messageItem.msgText = text;
        messageItem.userName = name;
        messageItem.msgTime = time;
        return messageItem;
    }

}
