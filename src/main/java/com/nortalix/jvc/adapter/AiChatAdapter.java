/*
 * Binds AI chat entries, each a question with an answer, into RecyclerView rows built from one
 * data-bound layout. onBindViewHolder shows or hides the row, the background line and the
 * source-file list, then hands off to setViews. setViews picks the answer's form by type: markdown
 * text for 1 and 2, an image URL for 3, and a checklist for 4. It also wires the edit, copy,
 * refresh, download, share and preview buttons. State shared across binds covers the single row in
 * edit (editPosition), the delete selection (delMode with deleteMap) and the last row's answer
 * view (showText), which receives streamed text. Actions leave through AiChatClickListener, and
 * background taps leave as an EventBus event.
 */
package com.nortalix.jvc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nortalix.common.model.AiChatBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.SimpleAudioInfo;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.util.ShareUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MyPhotoBrowseActivity;
import com.nortalix.jvc.databinding.ItemAiChatBinding;
import com.nortalix.jvc.view.CommonShareView;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.BitmapUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AiChatAdapter extends MyBindingAdapterJustItem<AiChatBean> {
    private final Context context;
    private final int layoutId;
    private final LayoutInflater inflater;
    private AiChatClickListener aiChatClickListener;
    /**
     * Answer view of the row bound at the last position. setViews sets it and onBindViewHolder
     * drops it when that holder is rebound, so setShowText writes only into the row currently
     * showing the last entry.
     */
    private EditText showText;
    private final Markwon markdown ;
    /**
     * Markdown task-list prefixes. Type 4 answers are parsed line by line against these, and
     * ticking an item rewrites the unselected prefix into the selected one.
     */
    private final String MD_UNSELECTED = "- [ ] ";
    private final String MD_SELECTED = "- [x] ";

    /**
     * Position of the row whose answer is open for editing, or -1 when none. While it is 0 or
     * more, every action handler ignores clicks and the buttons are drawn grey.
     */
    private int editPosition = -1;
    /**
     * When false, tvHint and the edit, copy and refresh buttons of types below 3 go INVISIBLE, and
     * every action handler returns early.
     */
    private boolean chatEditable = true;

    public boolean delMode = false;
    /**
     * Chat id to selection mask for delete mode: 0 nothing, 1 question, 2 answer, 3 both. The
     * question bit is tested with % 2 == 1 and the answer bit with > 1.
     */
    public HashMap<Integer,Integer> deleteMap;

    /**
     * Answer field of the row in edit, set by the edit click and again on each bind of that row;
     * getEditTxt reads the user's text from it.
     */
    public EditText editTxt;
    public String todoPrefix;
    /**
     * Answer text as it was when the edited row was last bound.
     */
    public String originTxt;

    public void setChatEditable(boolean chatEditable) {
        this.chatEditable = chatEditable;
    }

    /**
     * Leaves edit mode. The full refresh rebinds the edited row as rendered, disabled markdown and
     * restores normal icons on all rows.
     */
    public void clearEditPosition(){
        editPosition = -1;
        originTxt = null;
        editTxt = null;
        notifyDataSetChanged();
    }

    public String getEditTxt() {
        // Returns an empty string when no row is in edit.
        return editTxt == null ? "" : editTxt.getText().toString();
    }

    public void setDelMode(boolean delMode) {
        // Full refresh, because every row's select icons, overlay and button greying depend on
        // this flag.
        this.delMode = delMode;
        notifyDataSetChanged();
    }

    public void setShowText(String s) {
        // Renders markdown into the last row's answer view. Nothing happens when no such view is
        // bound, for example before the last row is shown or after its holder was recycled.
        if (showText!=null)markdown.setMarkdown(showText,s);
    }

    /**
     * Callbacks to the host. onEditClick gets the chat id and the answer field that turns editable
     * on the next bind. onRefreshClick gets the question, the background with its first and last
     * characters removed (or null), the type and the file list. onChangeTodo gets the whole new
     * answer and the ticked item's text. onExitDelete fires when the selection becomes empty.
     */
    public interface AiChatClickListener{
        void onEditClick(int chatId, EditText textView);
        void onRefreshClick(String question,String background, int type, List<SimpleAudioInfo> fileIds);
        void onChangeTodo(int chatId, String finishText,String selectTxt);
        void onExitDelete();
    }

    public void setAiChatClickListener(AiChatClickListener aiChatClickListener) {
        this.aiChatClickListener = aiChatClickListener;
    }

    public AiChatAdapter(@NonNull Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
        this.markdown = Markwon.create(context);
        this.todoPrefix = context.getString(R.string.the_following_are_the_tasks_mentioned_in_the_original_article);
        deleteMap = new HashMap<>();
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the layout id from the constructor and is cast to ItemAiChatBinding on
        // bind, so that id must inflate this binding.
        ItemAiChatBinding itemBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ItemBindingViewHolder<>(itemBinding);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged", "ClickableViewAccessibility", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemBindingViewHolder<ItemAiChatBinding> viewHolder = (ItemBindingViewHolder<ItemAiChatBinding>) holder;
        ItemAiChatBinding mBinding = viewHolder.getmBinding();
        // This holder may be reused for another position. Dropping the reference first keeps
        // streamed text out of a row that no longer shows the last entry, and setViews takes it
        // again if the row is still last.
        if (showText == mBinding.tvAnswer) showText = null;
        if (position >= mData.size()) return;
        AiChatBean bean = mData.get(position);
        // A row with no question, no answer and status above 0 collapses to GONE. With status 0 it
        // stays visible as a generating row.
        if (TextUtils.isEmpty(bean.getQuestion())&&TextUtils.isEmpty(bean.getAnswer())&&bean.getStatus() > 0){
            mBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        mBinding.getRoot().setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getBackground())){
            // The listener is cleared so a recycled row does not keep a handler bound to an
            // earlier bean.
            mBinding.tvBackground.setOnClickListener(null);
            mBinding.tvBackground.setVisibility(View.GONE);
        }else {
            mBinding.tvBackground.setText(bean.getBackground());
            mBinding.tvBackground.setOnClickListener(view -> {
                // In delete mode, tapping the background toggles the question selection, the same
                // as the question checkbox, and does nothing else.
                if (delMode){
                    Glide.with(context).load(changeDelete(true,bean.getId()) % 2 == 1 ? R.mipmap.cb_check_orange : R.mipmap.uncheck).into(mBinding.ivQuestionSelect);
                    return;
                }
                if (AntiShake.check(this)) {
                    return;
                }
                //通知跳转
                String content = bean.getBackground().substring(1,bean.getBackground().length()-1);
                EventBus.getDefault().post(new EventBean<String>(1101, 0, content));
            });
            mBinding.tvBackground.setVisibility(View.VISIBLE);
        }
        // The file list is shown only for more than one file; a single file or none hides it.
        if (bean.getExtraAudioList() != null && bean.getExtraAudioList().size() > 1) {
            mBinding.llBaseOnFiles.setVisibility(View.VISIBLE);
            // Child 0 is kept and views added by an earlier bind are removed, so a reused row does
            // not stack duplicate lists.
            if (mBinding.llBaseOnFiles.getChildCount() > 1) {
                View view = mBinding.llBaseOnFiles.getChildAt(0);
                mBinding.llBaseOnFiles.removeAllViews();
                mBinding.llBaseOnFiles.addView(view);
            }
            for (int i = 0; i < bean.getExtraAudioList().size(); i++) {
                TextView textView = new TextView(context);
                textView.setWidth(-2);
                textView.setTextSize(12f);
                textView.setLines(1);
                textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
                // Numbers from 1, so the second file titled "Meeting" shows "2.Meeting".
                textView.setText(String.format(Locale.getDefault(), "%d.%s", i + 1, bean.getExtraAudioList().get(i).getTitle()));
                mBinding.llBaseOnFiles.addView(textView);
            }
            mBinding.llBaseOnFiles.invalidate();
        }else {
            mBinding.llBaseOnFiles.setVisibility(View.GONE);
        }

        setViews(mBinding, bean, position);
    }

    /**
     * Joins lines with newlines. The separator depends on the builder's length, so leading empty
     * items add no break: {"", "a"} gives "a", while {"a", "", "b"} gives "a\n\nb".
     */
    private String getStringBuilder(String[] lines) {
        StringBuilder sb = new StringBuilder();
        for (String item : lines){
            if (sb.length()!=0) sb.append("\n");
            sb.append(item);
        }
        return sb.toString();
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    private void setViews(ItemAiChatBinding mBinding, AiChatBean bean, int position) {
        mBinding.ivQuestionSelect.setVisibility(delMode?View.VISIBLE:View.GONE);
        mBinding.ivAnswerSelect.setVisibility(delMode?View.VISIBLE:View.GONE);
        if (delMode){
            Integer type = deleteMap.get(bean.getId());
            // A missing or zero mask leaves both boxes unchecked. Otherwise mask 1 checks the
            // question, 2 the answer and 3 both.
            if (type == null || type == 0){
                Glide.with(context).load(R.mipmap.uncheck).into(mBinding.ivQuestionSelect);
                Glide.with(context).load(R.mipmap.uncheck).into(mBinding.ivAnswerSelect);
            }else {
                if (type % 2 == 1){
                    Glide.with(context).load(R.mipmap.cb_check_orange).into(mBinding.ivQuestionSelect);
                }else {
                    Glide.with(context).load(R.mipmap.uncheck).into(mBinding.ivQuestionSelect);
                }
                if (type > 1){
                    Glide.with(context).load(R.mipmap.cb_check_orange).into(mBinding.ivAnswerSelect);
                }else {
                    Glide.with(context).load(R.mipmap.uncheck).into(mBinding.ivAnswerSelect);
                }
            }
            // Listeners stay on the view until the next bind, so each one rechecks delMode at
            // click time.
            mBinding.llQuestionSelect.setOnClickListener(view -> {
                if (!delMode) return;
                Glide.with(context).load(changeDelete(true,bean.getId()) % 2 == 1 ? R.mipmap.cb_check_orange : R.mipmap.uncheck).into(mBinding.ivQuestionSelect);
            });
            mBinding.llAnswerSelect.setOnClickListener(view -> {
                if (!delMode) return;
                Glide.with(context).load(changeDelete(false,bean.getId()) > 1 ? R.mipmap.cb_check_orange : R.mipmap.uncheck).into(mBinding.ivAnswerSelect);
            });
            // The overlay exists only in delete mode and sends answer taps to the same toggle as
            // the answer checkbox.
            mBinding.vAnswerSelect.setVisibility(View.VISIBLE);
            mBinding.vAnswerSelect.setOnClickListener(view -> {
                if (!delMode) return;
                Glide.with(context).load(changeDelete(false,bean.getId()) > 1 ? R.mipmap.cb_check_orange : R.mipmap.uncheck).into(mBinding.ivAnswerSelect);
            });
        }else {
            mBinding.llQuestionSelect.setOnClickListener(null);
            mBinding.llAnswerSelect.setOnClickListener(null);
            mBinding.vAnswerSelect.setVisibility(View.GONE);
            mBinding.vAnswerSelect.setOnClickListener(null);
        }
        if (TextUtils.isEmpty(bean.getQuestion())){
            mBinding.llQuestionSelect.setVisibility(View.GONE);
        }else {
            mBinding.llQuestionSelect.setVisibility(View.VISIBLE);
            mBinding.tvQuestion.setText(bean.getQuestion());
        }
        // An empty answer with status above 0 hides the answer block and skips the rest of
        // setViews.
        if (TextUtils.isEmpty(bean.getAnswer())&&bean.getStatus() > 0){
            mBinding.llCreating.setVisibility(View.GONE);
            mBinding.llAnswerSelect.setVisibility(View.GONE);
            return;
        }
        mBinding.llAnswerSelect.setVisibility(View.VISIBLE);

        mBinding.tvHint.setVisibility(chatEditable ? View.VISIBLE : View.INVISIBLE);

        // Only the last position captures its answer view for setShowText.
        if (position == mData.size() - 1){
            showText = mBinding.tvAnswer;
        }

        if (bean.getType() == 3 && bean.getAnswer() != null){
            mBinding.rlImg.setVisibility(View.VISIBLE);
        }else {
            mBinding.rlImg.setVisibility(View.GONE);
        }

        if(bean.getType() == 4 && bean.getAnswer() != null && !bean.getAnswer().equals("ai_generate_failed") && bean.getStatus()<2) {
            mBinding.llTodo.setVisibility(View.VISIBLE);
        }else {
            mBinding.llTodo.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the buttons' space so the row layout does not shift when editing
        // toggles.
        if (bean.getType() < 3){ //这三个按钮带编辑状态，编辑时不可编辑
            mBinding.icEdit.setVisibility(chatEditable ? View.VISIBLE : View.INVISIBLE);
            mBinding.icCopy.setVisibility(chatEditable ? View.VISIBLE : View.INVISIBLE);
            mBinding.icRefresh.setVisibility(chatEditable ? View.VISIBLE : View.INVISIBLE);
        }else {
            mBinding.icEdit.setVisibility(View.VISIBLE);
            mBinding.icCopy.setVisibility(View.VISIBLE);
            mBinding.icRefresh.setVisibility(View.VISIBLE);
        }
        // Clears any animation left from a previous bind before the state is chosen.
        mBinding.ivCreating.setImageDrawable(null);
        // A null answer with status 0 means generating: the animation shows and every button
        // hides.
        if (bean.getAnswer() == null && bean.getStatus() == 0){
            Glide.with(context)
                    .load(R.mipmap.gif_summary_creating)
                    .skipMemoryCache(true)
                    .into(mBinding.ivCreating);
            mBinding.llCreating.setVisibility(View.VISIBLE);
            mBinding.llAnswer.setVisibility(View.GONE);
            mBinding.icEdit.setVisibility(View.GONE);
            mBinding.icCopy.setVisibility(View.GONE);
            mBinding.icRefresh.setVisibility(View.GONE);
            mBinding.icDownload.setVisibility(View.GONE);
            mBinding.icShare.setVisibility(View.GONE);
        }else if(bean.getAnswer().equals("ai_generate_failed") || bean.getStatus() == 2){
            mBinding.llCreating.setVisibility(View.GONE);
            mBinding.ivCreating.setImageDrawable(null);
            mBinding.llAnswer.setVisibility(View.VISIBLE);
            mBinding.llBaseOnFiles.setVisibility(View.GONE);
            mBinding.icDownload.setVisibility(View.GONE);
            mBinding.icShare.setVisibility(View.GONE);
            mBinding.tvAnswer.setVisibility(View.VISIBLE);
            mBinding.tvAnswer.setText(R.string.generation_failed_please_try_again);
        } else {
            // For a finished answer, download and share show only for type 3, and the text view
            // only for types 1 and 2.
            mBinding.icDownload.setVisibility((bean.getType() == 3 ) ? View.VISIBLE:View.GONE);
            mBinding.icShare.setVisibility((bean.getType() == 3 ) ? View.VISIBLE:View.GONE);
            mBinding.llCreating.setVisibility(View.GONE);
            mBinding.ivCreating.setImageDrawable(null);
            mBinding.llAnswer.setVisibility(View.VISIBLE);
            if (bean.getType() < 3){
                mBinding.tvAnswer.setVisibility(View.VISIBLE);
            }else {
                mBinding.tvAnswer.setVisibility(View.GONE);
            }
        }
        // Edit is wired only for finished text answers (status 1, type below 3) when a listener is
        // set.
        if (aiChatClickListener != null && bean.getType() < 3 && bean.getAnswer() != null && !bean.getAnswer().equals("ai_generate_failed") && bean.getStatus() == 1){
            mBinding.icEdit.setOnClickListener(view -> {
                if (AntiShake.check(this)) {
                    return;
                }
                // Only one row can be in edit at a time, and never during delete mode.
                if (!chatEditable || editPosition >= 0 || delMode) return;
                int oldEditPosition = editPosition;
                // Uses the position captured at bind time, not a value read at click time.
                editPosition = position;
                editTxt = mBinding.tvAnswer;
                aiChatClickListener.onEditClick(bean.getId(), mBinding.tvAnswer);
                // The full refresh rebinds this row as an editable field and greys the buttons on
                // every row.
                notifyDataSetChanged();
                view.postDelayed(() -> notifyItemChanged(oldEditPosition),100);
            });
        }else {
            mBinding.icEdit.setOnClickListener(null);
        }
        // Copy takes the answer view's current text, so it copies what the view shows rather than
        // the markdown source.
        if (bean.getType() < 3 && bean.getAnswer() != null && !bean.getAnswer().equals("ai_generate_failed") && bean.getStatus() == 1){
            mBinding.icCopy.setOnClickListener(view -> {
                if (AntiShake.check(this)) {
                    return;
                }
                if (!chatEditable || editPosition >= 0 || delMode) return;
                BaseStringUtil.putTextIntoClipShowCenter(context,mBinding.tvAnswer.getText().toString());
            });
        }else {
            mBinding.icCopy.setOnClickListener(null);
        }
        // Refresh is wired for any non-null answer, failed ones included, so a failed generation
        // can be retried.
        if (aiChatClickListener != null && bean.getAnswer() != null){
            mBinding.icRefresh.setOnClickListener(view -> {
                if (AntiShake.check(this)) {
                    return;
                }
                if (!chatEditable || editPosition >= 0 || delMode) return;
                if (TextUtils.isEmpty(bean.getBackground())){
                    aiChatClickListener.onRefreshClick(bean.getQuestion(), null, bean.getType(), bean.getExtraAudioList());
                }else {
                    aiChatClickListener.onRefreshClick(bean.getQuestion(),bean.getBackground().substring(1,bean.getBackground().length()-1), bean.getType(), bean.getExtraAudioList());
                }
            });
        }else {
            mBinding.icRefresh.setOnClickListener(null);
        }
        // Download, share and preview are wired only for a finished type 3 answer whose text
        // starts with "http", that is, an image URL.
        if (bean.getType() == 3 && bean.getAnswer() != null && !bean.getAnswer().equals("ai_generate_failed") && bean.getStatus() == 1 && bean.getAnswer().startsWith("http")){
            mBinding.icDownload.setOnClickListener(view -> {
                if (AntiShake.check(this)) {
                    return;
                }
                if (!chatEditable || editPosition >= 0 || delMode) return;
                Glide.with(context)
                        .asBitmap()
                        .load(bean.getAnswer())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The bitmap is saved under a name made of the current time in
                                // milliseconds plus ".jpg".
                                BitmapUtil.saveImageToGallery(context, resource,System.currentTimeMillis()+".jpg");
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            });
            mBinding.icShare.setOnClickListener(view -> {
                if (AntiShake.check(this)) {
                    return;
                }
                if (!chatEditable || editPosition >= 0 || delMode) return;
                CommonShareView commonShareView = new CommonShareView(context);
                commonShareView.setMyOnClickListener(issys -> {
                    // A choice of 0 copies the image URL to the clipboard. Any other value is
                    // passed to ShareUtil with the shared title and the URL.
                    if (issys == 0){
                        BaseStringUtil.putTextIntoClipShowCenter(context,bean.getAnswer());
                    }else {
                        ShareUtil.showShare(context, issys, context.getResources().getString(R.string.share_mind_map), bean.getAnswer());
                    }
                });

                DialogUtils.showBottomSheetDialog(context,commonShareView);

            });
            mBinding.ivImg.setOnClickListener(view -> {
                if (AntiShake.check(this)) {
                    return;
                }
                if (!chatEditable || editPosition >= 0 || delMode) return;
                // Wraps the single URL as a one-image list so the photo browser can open it at
                // index 0, with delete hidden.
                Transcribe transcribe = new Transcribe();
                Transcribe.TagImgBean tagImgBean = new Transcribe.TagImgBean(0,bean.getAnswer());
                List<Transcribe.TagImgBean> list = new ArrayList<>();
                list.add(tagImgBean);
                transcribe.setImageList(list);
                context.startActivity(new Intent(context, MyPhotoBrowseActivity.class).putExtra("showDelete",false).putExtra("transcribe",transcribe).putExtra("pos",0));
            });
        }else {
            mBinding.icDownload.setOnClickListener(null);
            mBinding.icShare.setOnClickListener(null);
            mBinding.ivImg.setOnClickListener(null);
        }
        // Per-type icons and content are applied after the generic state, so these settings
        // override the visibility chosen above.
        switch (bean.getType()) {
            case 1:
            case 2:
                if (bean.getAnswer() == null) break;
                mBinding.icDownload.setVisibility(View.GONE);
                mBinding.icShare.setVisibility(View.GONE);
                if (bean.getAnswer().equals("ai_generate_failed") || bean.getStatus() == 2){
                    Glide.with(context).load(R.mipmap.ic_edit_summary_hui).into(mBinding.icEdit);
                    Glide.with(context).load(R.mipmap.ic_copy_summary_hui).into(mBinding.icCopy);
                } else {
                    Glide.with(context).load(R.mipmap.ic_edit_summary).into(mBinding.icEdit);
                    Glide.with(context).load(R.mipmap.ic_copy_summary).into(mBinding.icCopy);
                    // The row in edit gets the raw markdown source as plain text, so the user
                    // edits the source. Other rows get rendered markdown.
                    if (editPosition == position){
                        originTxt = bean.getAnswer();
                        editTxt = mBinding.tvAnswer;
                        mBinding.tvAnswer.setText(bean.getAnswer());
                    }else {
                        markdown.setMarkdown(mBinding.tvAnswer,bean.getAnswer());
                    }
                    // Only the row in edit is enabled and focused; the others stay read-only.
                    mBinding.tvAnswer.setEnabled(editPosition == position);
                    if (editPosition == position){
                        mBinding.tvAnswer.requestFocus();
                    }
                }
                break;
            case 3:
                if (bean.getAnswer() == null) break;
                // A failed image hides the image area, greys the edit and copy icons, and loads
                // nothing.
                if (bean.getAnswer().equals("ai_generate_failed") || bean.getStatus() == 2){
                    mBinding.rlImg.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.ic_edit_summary_hui).into(mBinding.icEdit);
                    Glide.with(context).load(R.mipmap.ic_copy_summary_hui).into(mBinding.icCopy);
                    break;
                }
                mBinding.icEdit.setVisibility(View.GONE);
                mBinding.icCopy.setVisibility(View.GONE);
                mBinding.icDownload.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_download_img).into(mBinding.icDownload);
                mBinding.icShare.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_share_img).into(mBinding.icShare);
                Glide.with(context).load(bean.getAnswer()).centerCrop().into(mBinding.ivImg);
                break;
            case 4:
                if (bean.getAnswer() == null) break;
                mBinding.icDownload.setVisibility(View.GONE);
                mBinding.icShare.setVisibility(View.GONE);
                mBinding.icEdit.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_edit_summary_hui).into(mBinding.icEdit);
                mBinding.icCopy.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.ic_copy_summary_hui).into(mBinding.icCopy);
                if (bean.getAnswer().equals("ai_generate_failed") || bean.getStatus() == 2) break;

                // Keeps child 0 and removes the item views from an earlier bind before parsing
                // again.
                while (mBinding.llTodo.getChildCount()>1){
                    mBinding.llTodo.removeViewAt(1);
                }

                // The answer "- [ ] Call\n- [x] Send" yields one clickable unticked item "Call"
                // and one fixed ticked item "Send". Lines with neither prefix are skipped.
                String[] todoLns = bean.getAnswer().split("\n");
                for (int i = 0; i < todoLns.length; i++) {
                    if (TextUtils.isEmpty(todoLns[i])) continue;
                    if (todoLns[i].startsWith(MD_UNSELECTED)){
                        View view = LayoutInflater.from(context).inflate(R.layout.item_ai_todo,mBinding.llTodo,false);
                        Glide.with(context).load(R.mipmap.ic_unselected_todo).into((ImageView) view.findViewById(R.id.iv_todo));
                        ((TextView)view.findViewById(R.id.tv_todo)).setText(todoLns[i].replace(MD_UNSELECTED,""));
                        int finalI = i;
                        // The handler edits the array captured by this bind. Ticking is one-way,
                        // since ticked items get no listener.
                        view.setOnClickListener(v -> {
                            if (!chatEditable || editPosition >= 0 || delMode) return;
                            if (todoLns[finalI].startsWith(MD_UNSELECTED)){
                                todoLns[finalI] = todoLns[finalI].replace(MD_UNSELECTED,MD_SELECTED);
                            }
                            // After "Call" is ticked, the answer becomes "- [x] Call\n- [x] Send"
                            // and the row rebinds from it.
                            bean.setAnswer(getStringBuilder(todoLns));
                            notifyItemChanged(position);
                            // Receives the full new answer and the item text without its prefix,
                            // "Call" in the example above.
                            aiChatClickListener.onChangeTodo(bean.getId(),bean.getAnswer(),todoLns[finalI].replace(MD_SELECTED,""));
                        });
                        mBinding.llTodo.addView(view);
                    }else if (todoLns[i].startsWith(MD_SELECTED)){
                        View view = LayoutInflater.from(context).inflate(R.layout.item_ai_todo,mBinding.llTodo,false);
                        Glide.with(context).load(R.mipmap.ic_selected_todo).into((ImageView) view.findViewById(R.id.iv_todo));
                        ((TextView)view.findViewById(R.id.tv_todo)).setText(todoLns[i].replace(MD_SELECTED,""));
                        view.setOnClickListener(null);
                        mBinding.llTodo.addView(view);
                    }
                }
                if(mBinding.llTodo.getChildCount()<2){
                    mBinding.tvTodoPrefix.setText(R.string.generation_failed_please_try_again);
                }else {
                    mBinding.tvTodoPrefix.setText(todoPrefix);
                }
                break;
        }
        // Greys every action icon while a row is in edit or delete mode, matching the click
        // guards.
        if (editPosition >= 0 || delMode){
            Glide.with(context).load(R.mipmap.ic_copy_summary_hui).into(mBinding.icCopy);
            Glide.with(context).load(R.mipmap.ic_edit_summary_hui).into(mBinding.icEdit);
            Glide.with(context).load(R.mipmap.ic_download_img_hui).into(mBinding.icDownload);
            Glide.with(context).load(R.mipmap.ic_share_img_hui).into(mBinding.icShare);
            Glide.with(context).load(R.mipmap.ic_recreate_summary_hui).into(mBinding.icRefresh);
        }else {
            Glide.with(context).load(R.mipmap.ic_recreate_summary).into(mBinding.icRefresh);
        }
    }

    /**
     * Toggles one half of a row's mask and returns the new mask. Additions are checked against the
     * cap first, and a blocked addition returns the old mask unchanged. Traces: question on 0
     * gives 1, on 2 gives 3; question on 3 gives 2; answer on 1 gives 3; answer on 3 gives 1.
     */
    private Integer changeDelete(boolean isQuestion,int id) {
        Integer type = deleteMap.get(id);
        if (type == null) type = 0;
        if (isQuestion){
            if (type == 0){
                if (isMaxDelete(1)) return type;
                type = 1;
            }else if (type % 2 == 1){
                type-=1;
            }else if (type == 2){
                if (isMaxDelete(1)) return type;
                type = 3;
            }
        }else {
            if (type == 0){
                if (isMaxDelete(1)) return type;
                type = 2;
            }else if (type > 1){
                type-=2;
            }else if (type == 1){
                if (isMaxDelete(1)) return type;
                type = 3;
            }
        }
        deleteMap.put(id,type);
        // Sums all masks. Each is 0 to 3, so the sum is zero only when nothing is selected
        // anywhere, and then the listener is told to leave delete mode.
        int count = 0;
        for (Map.Entry<Integer, Integer> entry : deleteMap.entrySet()) {
            if (entry.getValue() != null) count+=entry.getValue();
        }
        if (count == 0 && aiChatClickListener !=null) aiChatClickListener.onExitDelete();
        return type;
    }

    /**
     * Counts selected halves, one per single pick and two per mask 3, and reports whether adding j
     * would pass 10. Four rows at 3 plus one at 1 give 9, and 9 + 1 = 10 is allowed; at 10, the
     * next pick gives 11 and is blocked with a toast.
     */
    public boolean isMaxDelete(int j) {
        int count = 0;
        for (Map.Entry<Integer, Integer> entry : deleteMap.entrySet()) {
            if (entry.getValue() != null){
                int i = entry.getValue();
                if (i==1||i==2) count++;
                if (i==3) count+=2;
            }
        }
        if (count+j > 10){
            ToastUtil.showToastCenter(context,context.getString(R.string.chat_max_select_count));
            return true;
        }
        return false;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

}
