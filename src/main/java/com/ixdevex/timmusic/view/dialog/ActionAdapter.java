/*
 * Feeds a list of CustomDialog.ActionInfo entries to an AdapterView, one text row per entry with
 * an optional left icon, and uses each entry's action id as the row id.
 */
package com.ixdevex.timmusic.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public class ActionAdapter extends BaseAdapter {

    private static final String TAG = ActionAdapter.class.getCanonicalName();

    private List<CustomDialog.ActionInfo> listAction;
    private Context context;

    public ActionAdapter(List<CustomDialog.ActionInfo> listAction, Context context) {
        this.listAction = listAction;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return (null == listAction) ? 0 : listAction.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to 0 when the list is null or when the position is at or past its end.
        return ((null == listAction) || (position >= getCount())) ? 0 : listAction.get(position).getActionId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is, and action_text_view is inflated only when no row is
        // offered.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.action_text_view, parent, false);
        }

        TextView tv = view.findViewById(androidx.loader.R.id.action_text);
        CustomDialog.ActionInfo info = listAction.get(position);
        tv.setText(info.getText());

        if (info.getResourceId() > 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(info.getResourceId(), 0, 0, 0);
        } else {
            // Clearing the drawables matters for recycled rows, which could still show the icon of
            // an earlier entry.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            CustomLog.w(TAG, "missing icon! info=" + info);
        }

        return view;
    }
}
