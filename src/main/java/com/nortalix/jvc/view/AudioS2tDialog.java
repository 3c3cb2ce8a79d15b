/*
 * Shows a centred, cancelable Dialog whose content is this panel: a two-column grid with a basic
 * and a separate speech-to-text item, a cancel text and a notice icon. Only the two-argument
 * constructor builds it, filling the grid through setDate and taking the listener from the hosting
 * Context. Tapping an item dismisses the dialog, then reports the item's id to the listener as
 * s2tNormal or s2tAdvanced.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalix.common.model.AudioOperator;
import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.jvc.adapter.AudioOperateAdapter;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.GridItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class AudioS2tDialog extends ConstraintLayout {
    /**
     * Adapter positions index into this list, so it must hold the entries setDate passed to the
     * adapter, in the same order.
     */
    List<AudioOperator> list = new ArrayList<>();
    @BindView(R2.id.rv)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_cancel_file_operate)
    TextView tvCancel;
    @BindView(R2.id.iv_notic)
    ImageView ivNotic;
    Dialog dialog;
    AudioOperateAdapter adapter;

    /**
     * Ids stored in each AudioOperator and matched in the click switch; any other id only
     * dismisses the dialog.
     */
    public static final int Speech2Text_normal = 1;
    public static final int Speech2Text_advanced = 2;

    public AudioS2TListener audioS2TListener;



    public interface AudioS2TListener {
        void s2tNormal();

        void s2tAdvanced();

        void s2tNotic();
    }

    /**
     * Inflates nothing and creates no dialog, so show and hide need the two-argument constructor.
     */
    public AudioS2tDialog(Context context) {
        super(context);
    }

    public AudioS2tDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root, inflate attaches the layout and returns this, so view is the panel
        // that later becomes the dialog content.
        View view = inflate(context, R.layout.include_audio_s2t_black,this);
        ButterKnife.bind(view);

        dialog = new Dialog(context, R.style.DialogTheme);

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(context)
                .color(R.color.gray_1)
                .size(20)
                .showLastDivider(false)
                .isExistHead(false)
                .build());

        adapter = new AudioOperateAdapter(context, R.layout.item_audio_s2t);
        adapter.setOnItemClickListener((v, position) -> {
            if (AntiShake.check(v)) {
                return;
            }

            LogUtil.i("click:" + list.get(position).getName());

            // Dismissing before the callback means the listener never runs with this dialog still
            // on screen.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            int operate = list.get(position).getId();
            switch (operate) {
                //普通
                case Speech2Text_normal:
                    if (audioS2TListener != null) {
                        audioS2TListener.s2tNormal();
                    }
                    break;
                //高级
                case Speech2Text_advanced:
                    if (audioS2TListener != null) {
                        audioS2TListener.s2tAdvanced();
                    }
                    break;
            }
        });

        recyclerView.setAdapter(adapter);

        setDate();

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        ivNotic.setOnClickListener(v -> {
            if (audioS2TListener != null) {
                audioS2TListener.s2tNotic();
            }
        });


        // The Context must implement AudioS2TListener or this cast throws ClassCastException; the
        // handlers above read the field at click time, so setting it last still reaches them.
        this.audioS2TListener = (AudioS2TListener) context;

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Without a window the constructor stops here, leaving the content set but
        // cancel-on-outside-touch and centring unapplied.
        if (window == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        window.setGravity(Gravity.CENTER);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }


    /**
     * Appends basic (id 1) then separate (id 2), one row of the two-column grid; a second call
     * appends another pair.
     */
    public void setDate() {
        list.add(new AudioOperator(Speech2Text_normal, getResources().getString(R.string.S2T_basic), R.mipmap.popup_s2t_1));
        list.add(new AudioOperator(Speech2Text_advanced, getResources().getString(R.string.S2T_separate), R.mipmap.popup_s2t_2));

        adapter.setmDate(list);
    }
}
