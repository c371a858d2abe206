// Stand-in for the Easemob IM SDK's EMLocationMessageBody: the address of a location message.
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {

    private final String address;

    public EMLocationMessageBody(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
