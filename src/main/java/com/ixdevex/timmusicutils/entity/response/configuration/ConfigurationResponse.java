/*
 * Maps the configuration payload received as JSON onto a Gson-bound object. It holds strings for
 * the update target, the update status and its optional and mandatory messages, the store link,
 * the welcome text and the terms URL, plus lists of Message, Content and AppConf entries. Gson
 * fills the fields by their serialized names, while the full constructor and the setters let code
 * build or adjust an instance directly. Getters and setters pass list references through without
 * copying, so a caller that changes a returned list changes this response.
 */
package com.ixdevex.timmusicutils.entity.response.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationResponse extends TimMusicResponse {

    private static final long serialVersionUID = 7212132241118509890L;

    @SerializedName("target")
    @Expose
    private String target;
    /**
     * The JSON key is "status" but the value lands in update and is read back through getUpdate,
     * so there is no status getter to look for.
     */
    @SerializedName("status")
    @Expose
    private String update;
    /**
     * The keys optionalMessage and mandatoryMessage carry the update texts while the Java names
     * add "Update", so the annotation values must keep the wire names if these fields are renamed.
     */
    @SerializedName("optionalMessage")
    @Expose
    private String optionalUpdateMessage;
    @SerializedName("mandatoryMessage")
    @Expose
    private String mandatoryUpdateMessage;
    @SerializedName("applicationStoreLink")
    @Expose
    private String applicationStoreLink;
    @SerializedName("welcomeMessage")
    @Expose
    private String welcomeMessage;
    @SerializedName("termsAndConditionUrl")
    @Expose
    private String termsAndConditionUrl;

    /**
     * The three lists start empty when the no-argument constructor is used, so code reading an
     * instance built that way gets an empty list rather than null. The full constructor and the
     * setters replace them with whatever reference they receive, null included.
     */
    @SerializedName("messages")
    @Expose
    private List<Message> messages = new ArrayList<>();

    @SerializedName("contents")
    @Expose
    private List<Content> contents = new ArrayList<>();

    @SerializedName("appConf")
    @Expose
    private List<AppConf> appConfs = new ArrayList<>();

    public ConfigurationResponse() {
    }

    /**
     * Stores each argument as given, with no null checks and no copies of the lists.
     */
    public ConfigurationResponse(String target, String update, String optionalUpdateMessage, String mandatoryUpdateMessage, String applicationStoreLink, String welcomeMessage, String termsAndConditionUrl, List<Message> messages, List<Content> contents, List<AppConf> appConfs) {
        this.target = target;
        this.update = update;
        this.optionalUpdateMessage = optionalUpdateMessage;
        this.mandatoryUpdateMessage = mandatoryUpdateMessage;
        this.applicationStoreLink = applicationStoreLink;
        this.welcomeMessage = welcomeMessage;
        this.termsAndConditionUrl = termsAndConditionUrl;
        this.messages = messages;
        this.contents = contents;
        this.appConfs = appConfs;
    }

    public List<AppConf> getAppConfs() {
        return appConfs;
    }

    public String getApplicationStoreLink() {
        return applicationStoreLink;
    }

    public List<Content> getContents() {
        return contents;
    }

    public String getMandatoryUpdateMessage() {
        return mandatoryUpdateMessage;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public String getOptionalUpdateMessage() {
        return optionalUpdateMessage;
    }

    public String getTarget() {
        return target;
    }

    public String getTermsAndConditionUrl() {
        return termsAndConditionUrl;
    }

    public String getUpdate() {
        return update;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setAppConfs(List<AppConf> appConfs) {
        this.appConfs = appConfs;
    }

    public void setApplicationStoreLink(String applicationStoreLink) {
        this.applicationStoreLink = applicationStoreLink;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public void setMandatoryUpdateMessage(String mandatoryUpdateMessage) {
        this.mandatoryUpdateMessage = mandatoryUpdateMessage;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setOptionalUpdateMessage(String optionalUpdateMessage) {
        this.optionalUpdateMessage = optionalUpdateMessage;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTermsAndConditionUrl(String termsAndConditionUrl) {
        this.termsAndConditionUrl = termsAndConditionUrl;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes and a null one appears as 'null', so a null target
        // gives target='null'. The lists use their own toString, which gives for example
        // messages=[] for an empty list.
        return "ConfigurationResponse{" +
                "target='" + target + '\'' +
                ", update='" + update + '\'' +
                ", optionalUpdateMessage='" + optionalUpdateMessage + '\'' +
                ", mandatoryUpdateMessage='" + mandatoryUpdateMessage + '\'' +
                ", applicationStoreLink='" + applicationStoreLink + '\'' +
                ", welcomeMessage='" + welcomeMessage + '\'' +
                ", termsAndConditionUrl='" + termsAndConditionUrl + '\'' +
                ", messages=" + messages +
                ", contents=" + contents +
                ", appConfs=" + appConfs +
                '}';
    }
}
