package com.ixdevex.streaming.cast;

/**
 * Message sent by the receiver application on the custom channel, e.g. {"type":"NEXT"}.
 */
public class CustomCommand {

    private String type;

    public String getType() {
        return type;
    }
}
