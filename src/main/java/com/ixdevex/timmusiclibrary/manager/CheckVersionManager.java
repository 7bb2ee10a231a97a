/*
 * Holds the app's version-update state and reports it to a caller. A caller fills it through init,
 * which turns a status string into an UpdateStatus and stores the market link and both messages;
 * checkUpdateStatus then maps the stored status to one callback method. A string the enum never
 * registered yields null, which is reported the same way as unknown. One lazily created instance
 * is shared by all callers of getInstance.
 */
package com.ixdevex.timmusiclibrary.manager;

public class CheckVersionManager
{
    private String mandatoryUpdateMessage;
    private String optionalUpdateMessage;
    private String marketLink = "";

    /**
     * Starts as unknown, so a check made before init reports updateStatusUnknown(true).
     */
    private UpdateStatus updateStatus = UpdateStatus.unknown;

    private static CheckVersionManager sInstance;

    private CheckVersionManager()
    {
    }

    public static CheckVersionManager getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new CheckVersionManager();
        }

        return sInstance;
    }

    /**
     * Calls at most one callback method, and none when callback is null; optional and mandatory
     * differ only in the forced flag and in which message is passed.
     */
    public void checkUpdateStatus(CheckVersionManagerCallback callback)
    {
        if (updateStatus != null)
        {
            switch (updateStatus)
            {
                case updated:
                    if (callback != null)
                    {
                        callback.updated();
                    }
                    break;
                case optional:
                    if (callback != null)
                    {
                        callback.notifyUpdate(false, optionalUpdateMessage, marketLink);
                    }
                    break;
                case mandatory:
                    if (callback != null)
                    {
                        callback.notifyUpdate(true, mandatoryUpdateMessage, marketLink);
                    }
                    break;
                case unknown:
                    if (callback != null)
                    {
                        callback.updateStatusUnknown(true);
                    }
                    break;
            }
        }
        else
        {
            if (callback != null)
            {
                callback.updateStatusUnknown(true);
            }
        }
    }

    public void init(String updateStatus, String marketLink, String mandatoryUpdateMessage, String optionalUpdateMessage)
    {
        // enumFromValue returns null for any text other than the four registered values, for
        // example "Optional" with a capital letter, since map keys are case-sensitive;
        // checkUpdateStatus treats that null like unknown.
        setUpdateStatus(UpdateStatus.enumFromValue(updateStatus));
        setMarketLink(marketLink);
        setMandatoryUpdateMessage(mandatoryUpdateMessage);
        setOptionalUpdateMessage(optionalUpdateMessage);
    }

    public void setMandatoryUpdateMessage(String mandatoryUpdateMessage)
    {
        this.mandatoryUpdateMessage = mandatoryUpdateMessage;
    }

    public void setMarketLink(String marketLink)
    {
        this.marketLink = marketLink;
    }

    public void setOptionalUpdateMessage(String optionalUpdateMessage)
    {
        this.optionalUpdateMessage = optionalUpdateMessage;
    }

    public void setUpdateStatus(UpdateStatus updateStatus)
    {
        this.updateStatus = updateStatus;
    }

    public interface CheckVersionManagerCallback
    {
        void notifyUpdate(boolean forced, String message, String marketLink);
        void updated();
        void updateStatusUnknown(boolean unknown);
    }

    public enum UpdateStatus
    {
        unknown("unknown"), optional("optional"), mandatory("mandatory"), updated("updated");

        private String type;

        /**
         * Each constant registers its text in UpdateStatusValue.values; the map sits in another
         * class because an enum constructor may not refer to the enum's own static fields. With
         * the four distinct texts declared here, only the else branch runs.
         */
        UpdateStatus(String type)
        {

            if (UpdateStatusValue.values.containsKey(type))
            {
                UpdateStatusValue.values.put("unknown", this);
            }
            else
            {
                this.type = type;
                UpdateStatusValue.values.put(type, this);
            }
        }

        public static UpdateStatus enumFromValue(String value)
        {
            return UpdateStatusValue.values.get(value);
        }


        public String getType()
        {
            return type;
        }
    }
}
