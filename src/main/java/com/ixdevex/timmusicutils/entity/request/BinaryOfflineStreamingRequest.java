/*
 * JSON body for the offline binary streaming call. The constructor fills all five fields, and Gson
 * writes them under the @SerializedName keys. No setters exist, so a built request cannot be
 * changed.
 */
package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of /v2/api/streaming/fulllength/offlinebinary: the keys of BinaryStreamingRequest without a
 * subscription id.
 */
public class BinaryOfflineStreamingRequest implements Serializable {

    /**
     * The id is a primitive int, so it is always written, including 0. The String fields, by
     * contrast, can be null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("codec")
    private String codec;

    @Expose
    @SerializedName("container")
    private String container;

    @Expose
    @SerializedName("protocol")
    private String protocol;

    @Expose
    @SerializedName("cdn")
    private String cdn;

    public BinaryOfflineStreamingRequest(int id, String codec, String container, String protocol, String cdn) {
        this.id = id;
        this.codec = codec;
        this.container = container;
        this.protocol = protocol;
        this.cdn = cdn;
    }
}
