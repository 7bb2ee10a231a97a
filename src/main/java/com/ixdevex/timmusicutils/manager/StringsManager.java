/*
 * Serves display strings by id and prefers server-supplied messages over bundled string resources.
 * The single instance is built from the first context passed to getInstance and copies the private
 * "static_content" preferences into an in-memory map when it is created.
 * createHashMapFromMessagesStructure writes new messages to both the map and the preferences, so
 * they survive a restart.
 */
package com.ixdevex.timmusicutils.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdevex.timmusicutils.entity.response.configuration.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringsManager {

    private static StringsManager sInstance;
    private final Map<String, String> mStrings = new HashMap<>();
    private SharedPreferences sharedPreferences;
    private Context mContext = null;

    private StringsManager(Context context) {
        mContext = context;
        init();
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static synchronized StringsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new StringsManager(context);
        }
        return sInstance;
    }

    private void init() {
        sharedPreferences = mContext.getSharedPreferences("static_content", Context.MODE_PRIVATE);
        loadPreference();
    }

    public void createHashMapFromMessagesStructure(List<Message> messages) {
        if (messages != null) {

            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (Message message : messages) {

                // A repeated id overwrites the earlier entry in both stores.
                mStrings.put(message.getId(), message.getMessage());
                editor.putString(message.getId(), message.getMessage());
            }

            editor.apply();
        }
    }

    public String getString(String value) {
        if (mStrings.get(value) != null) {
            return mStrings.get(value);
        }
        // Falls back to a string resource with the same name as the key; getIdentifier returns 0
        // when no such resource exists, which gives null.
        int value_string_resource = mContext.getResources().getIdentifier(value, "string", mContext.getPackageName());

        if (value_string_resource != 0) {
            return mContext.getString(value_string_resource);
        } else {
            return null;
        }
    }

    public void loadPreference() {
        if (sharedPreferences.getAll() != null) {
            mStrings.putAll((Map<? extends String, ? extends String>) (Map) sharedPreferences.getAll());
        }
    }
}
