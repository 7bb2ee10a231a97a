/*
 * Holds the parameters of one streaming request for Gson to write as JSON under each
 * @SerializedName key: a numeric id plus codec, container, protocol, cdn and an optional
 * subscriptionId. Every field carries @Expose, so all six are written even when Gson is built to
 * skip unexposed fields.
 */
package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BinaryStreamingRequest implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes earlier serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7129338508749048875L;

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

    @Expose
    @SerializedName("subscriptionId")
    private String subscriptionId;

    /**
     * The five-argument form leaves subscriptionId null. Gson omits null fields unless it is built
     * with serializeNulls, so the key is then absent from the JSON.
     */
    public BinaryStreamingRequest(final int id, final String codec, final String container, final String protocol, final String cdn) {
        super();
        this.id = id;
        this.codec = codec;
        this.container = container;
        this.protocol = protocol;
        this.cdn = cdn;
    }

    /**
     * Lists all six fields for logging; an unset subscriptionId prints as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BinaryStreamingRequest{");
        sb.append("id=").append(id);
        sb.append(", codec='").append(codec).append('\'');
        sb.append(", container='").append(container).append('\'');
        sb.append(", protocol='").append(protocol).append('\'');
        sb.append(", cdn='").append(cdn).append('\'');
        sb.append(", subscriptionId=").append(subscriptionId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Full form, which also sets subscriptionId and is otherwise identical to the five-argument
     * constructor.
     */
    public BinaryStreamingRequest(final int id, final String codec, final String container, final String protocol, final String cdn, final String subscriptionId) {
        super();
        this.id = id;
        this.codec = codec;
        this.container = container;
        this.protocol = protocol;
        this.cdn = cdn;
        this.subscriptionId = subscriptionId;
    }

    public String getCdn() {
        return cdn;
    }

    public String getCodec() {
        return codec;
    }

    public String getContainer() {
        return container;
    }

    public int getId() {
        return id;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setCdn(final String cdn) {
        this.cdn = cdn;
    }

    public void setCodec(final String codec) {
        this.codec = codec;
    }

    public void setContainer(final String container) {
        this.container = container;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setProtocol(final String protocol) {
        this.protocol = protocol;
    }

    public void setSubscriptionId(final String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
