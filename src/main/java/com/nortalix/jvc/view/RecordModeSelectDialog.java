/*
 * Rows are built once in the constructor, in list order, inside ll_modes of
 * dialog_record_mode_select. Nothing is rebuilt later, so another list needs a new instance. The
 * listener lives only in each row's click handler, and this view does not close its dialog itself.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalix.jvc.R;

import java.util.List;

/**
 * Bottom-sheet body listing the recording modes of a connected earphone, one row per mode with
 * its icon, title and description; tapping a row reports that mode's type.
 */
public class RecordModeSelectDialog extends LinearLayout {

    public interface ItemInteractionListener {
        void onSelected(int type);
    }

    /**
     * One mode as shown in a row; type is the value passed to onSelected when that row is tapped.
     */
    public static class RecordModeBean {
        public final int type;
        public final int iconRes;
        public final String title;
        public final String desc;

        public RecordModeBean(int type, int iconRes, String title, String desc) {
            this.type = type;
            this.iconRes = iconRes;
            this.title = title;
            this.desc = desc;
        }
    }

    public RecordModeSelectDialog(Context context, List<RecordModeBean> list, ItemInteractionListener listener) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_record_mode_select, this, true);
        LinearLayout llModes = view.findViewById(R.id.ll_modes);
        for (RecordModeBean bean : list) {
            // Inflated with llModes as parent for its layout params but not attached, so it can be
            // filled before being added.
            View item = inflater.inflate(R.layout.item_record_mode, llModes, false);
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(bean.iconRes);
            ((TextView) item.findViewById(R.id.tv_title)).setText(bean.title);
            ((TextView) item.findViewById(R.id.tv_desc)).setText(bean.desc);
            // Each handler captures its own row's bean, so tapping the second row reports the
            // second mode's type.
            item.setOnClickListener(v -> listener.onSelected(bean.type));
            llModes.addView(item);
        }
    }
}
