// Stand-in for the Easemob IM SDK's EMChatManager: conversations kept in this process, one set per
// signed-in user; a sent message goes into the conversation with its receiver.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();

    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> map = store.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(key, map);
        }
        return map;
    }

    /**
     * The current user's conversations that hold a message, keyed by the other party's user name.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (Map.Entry<String, EMConversation> entry : conversations().entrySet()) {
            if (entry.getValue().getLastMessage() != null) {
                all.put(entry.getKey(), entry.getValue());
            }
        }
        return all;
    }

    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations().put(id, conversation);
        }
        return conversation;
    }

    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getUserName()).addMessage(message);
    }
}
