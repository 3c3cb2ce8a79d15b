/*
 * Manages a full-width, non-focusable popup of actions for one transcript entry; it is built once
 * and shown again for other entries. The constructor inflates the menu, sets item visibility from
 * popMode and binds each item to a callback on the hosting context, which must implement
 * AudioTxtLongClickListener. Before showing, callers set the target through update or setPos.
 * showAtLocation then records the position and shows the popup, and the click handlers read pos,
 * curCount and isConferenceSummaryAdd at click time. changeMode and changeMultiSpeakerMode adjust
 * item visibility afterward and lay out the popup again.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;

public class AudioTxtLongClickPopup {
    private final Context context;
    private boolean isConferenceSummaryAdd;
    private final AudioTxtLongClickListener audioTxtLongClickListener;
    private int curCount;
    private int popMode;


    public static AudioTxtLongClickPopup create(Context activity, int count, int popMode) {
        return new AudioTxtLongClickPopup(activity, count, popMode);
    }

    private AudioTxtLongClickPopup(Context activity, int curCount, int popMode) {
        super();
        this.context = activity;
        // Starts in add mode; the name item calls the summary-add callback until update passes
        // false.
        isConferenceSummaryAdd = true;

        this.curCount = curCount;
        this.popMode = popMode;
        // The context is cast directly, so a context that does not implement the listener throws
        // ClassCastException here.
        this.audioTxtLongClickListener = (AudioTxtLongClickListener) activity;

        initViews();
    }

    protected void initViews() {

        View customView = LayoutInflater.from(context).inflate(R.layout.pop_audio_txt_longclick, null);

        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setAnimationStyle(R.style.LeftTopPopAnim);


        customView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                customView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });
        //必须要启用这个，才能实现动画效果
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        // Only ACTION_OUTSIDE is consumed. Every other event, including an ACTION_DOWN outside the
        // box from 0 to mWidth by 0 to mHeight, returns false and goes on to the popup's normal
        // handling. mWidth and mHeight hold the x and y last passed to showAtLocation.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= mWidth || y < 0 || y >= mHeight)) {
                    Log.d("TAG", "onTouch outside:" + "mWidth=" + mWidth + ",mHeight=" + mHeight);
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    Log.d("TAG", "onTouch outside event:" + "mWidth=" + mWidth + ",mHeight=" + mHeight);
                    return true;
                }

                return false;
            }
        });

        View memberView = customView.findViewById(R.id.item_name);
        itemMemo = customView.findViewById(R.id.item_memo);

        // Visibility by popMode: 0 shows name, memo, edit, delete and picture; 1 hides name and
        // memo; 2 hides name, edit, delete and picture but keeps memo; 3 shows name but hides
        // memo; any other value hides only name among these. These are applied once here; later
        // popMode changes reach the menu only through changeMode.
        memberView.setVisibility((popMode == 0 || popMode == 3) ? View.VISIBLE : View.GONE);
        itemMemo.setVisibility((popMode == 1 || popMode == 3) ? View.GONE : View.VISIBLE);
        customView.findViewById(R.id.item_edit).setVisibility(popMode == 2 ? View.GONE : View.VISIBLE);
        customView.findViewById(R.id.item_delete).setVisibility(popMode == 2 ? View.GONE : View.VISIBLE);

        //会议记录转或取消转
        memberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    // Chooses add or delete from the flag last set through update.
                    if (isConferenceSummaryAdd) {
                        audioTxtLongClickListener.longClick2ConferenceSummaryAdd();
                    } else {
                        audioTxtLongClickListener.longClick2ConferenceSummaryDelete();
                    }
                    mPopupWindow.dismiss();
                }
            }
        });
        customView.findViewById(R.id.item_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    // pos is read at click time, so it reflects the latest showAtLocation, update
                    // or setPos call.
                    audioTxtLongClickListener.longClick2EditContent(pos);
                    mPopupWindow.dismiss();
                }
            }
        });
        customView.findViewById(R.id.item_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    audioTxtLongClickListener.longClick2Copy();
                    mPopupWindow.dismiss();
                }
            }
        });
        customView.findViewById(R.id.item_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    audioTxtLongClickListener.longClick2Share();
                    mPopupWindow.dismiss();
                }
            }
        });
        customView.findViewById(R.id.item_trans_single).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    audioTxtLongClickListener.longClick2TranslateSingle();
                    mPopupWindow.dismiss();
                }
            }
        });
        customView.findViewById(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    // Unlike the other items, delete leaves the popup showing after the callback.
                    audioTxtLongClickListener.longClick2Delete();
                }
            }
        });


        customView.findViewById(R.id.item_memo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    audioTxtLongClickListener.longClick2ConferenceMemoAdd(pos);
                    mPopupWindow.dismiss();
                }
            }
        });


        itemPic = customView.findViewById(R.id.item_pic);

        LogUtil.e("aaaaa","findViewById");
        itemPic.setVisibility(popMode == 2 ? View.GONE : View.VISIBLE);
        itemEditSpeaker = customView.findViewById(R.id.item_edit_speaker);

        itemPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    // Reports curCount rather than pos, as stored by the constructor or the latest
                    // update.
                    audioTxtLongClickListener.addPicTag(curCount);
                    mPopupWindow.dismiss();
                }
            }
        });
        itemEditSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioTxtLongClickListener != null) {
                    audioTxtLongClickListener.editName(pos);
                    mPopupWindow.dismiss();
                }
            }
        });

    }

    private PopupWindow mPopupWindow;
    private int mWidth;
    private int mHeight;
    private View itemPic;
    private View itemEditSpeaker;
    private int pos;
    private View itemMemo;


    /**
     * Stores pos and the offsets, then dismisses before showing, so a call while the popup is
     * already open moves it to the new place instead of being ignored. Example:
     * showAtLocation(parent, Gravity.TOP, 0, 400, 5) sets pos to 5, mWidth to 0 and mHeight to
     * 400.
     */
    public void showAtLocation(View parent, int gravity, int x, int y,int pos) {
        this.pos=pos;
        this.mWidth = x;
        this.mHeight = y;
        mPopupWindow.dismiss();
        if(!mPopupWindow.isShowing()){
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }

    }
    /**
     * Only stores values and recomputes no visibility; the new popMode is read by changeMode, and
     * the rest by the click handlers.
     */
    public void update(boolean isConferenceSummaryAdd, int pos,int curCount,int popMode) {
        this.pos=pos;
        this.isConferenceSummaryAdd = isConferenceSummaryAdd;
        this.curCount = curCount;
        this.popMode = popMode;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void cancel() {
        mPopupWindow.dismiss();
    }

    /**
     * Reapplies picture and memo visibility for one entry and needs a non-null transcribe. A
     * non-empty memo list sets popMode to 3, which stays until the next update. With b true both
     * items are hidden; with b false the picture shows and memo shows only if popMode is not 1 and
     * there are no memos. Example: popMode 0 with two memos and b false gives popMode 3, picture
     * visible, memo hidden.
     */
    public void changeMode(boolean b, Transcribe transcribe) {
        if (transcribe.getMemoList()!= null && transcribe.getMemoList().size()>0) {
            popMode=3;
        }
        itemPic.setVisibility(b ? View.GONE: View.VISIBLE);
        if (b) {
            itemMemo.setVisibility(View.GONE);
        } else {
            if (popMode == 1 || (transcribe.getMemoList()!=null && transcribe.getMemoList().size()>0)) {
                itemMemo.setVisibility(View.GONE);
            } else {
                itemMemo.setVisibility(View.VISIBLE);
            }
        }

        // Lays out the popup again so the visibility changes apply while it is showing.
        mPopupWindow.update();
    }

    public void changeMultiSpeakerMode(boolean isMultiSpeaker) {
        // Only this method sets the edit-speaker item's visibility; until it is called, the item
        // keeps its layout state.
        itemEditSpeaker.setVisibility(isMultiSpeaker?View.VISIBLE:View.GONE);

        mPopupWindow.update();
    }

    public interface AudioTxtLongClickListener {
        void longClick2EditContent(int pos);

        void longClick2Share();

        void longClick2Copy();

        void longClick2Delete();

        void longClick2ConferenceSummaryAdd();

        void longClick2ConferenceSummaryDelete();

        void longClick2ConferenceMemoAdd(int pos);

        void addPicTag(int curCount);

        void editName(int pos);

        void longClick2TranslateSingle();
    }

    /**
     * Sets the entry index read by the edit, memo and edit-speaker callbacks, without changing
     * anything else.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

}
