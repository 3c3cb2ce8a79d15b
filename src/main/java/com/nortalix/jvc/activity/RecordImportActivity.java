/*
 * Scanning and filtering are kept apart: loadFiles rebuilds allFiles from a recursive walk of four
 * folders and then calls filter, which refills shownFiles from allFiles by the search text and
 * switches between the list, the import notice and the empty view. The adapter is given shownFiles
 * once, and both item taps and the search read that same list. An import runs in a fixed order: an
 * optional copy into the import folder, a create call whose id feeds an update call, a local
 * database insert, an event post and a rescan, so the new file shows up in the list.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.ImportAudioInfo;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.RecordImportAdapter;
import com.nortalix.jvc.databinding.ActivityRecordImportBinding;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.MediaFile;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.util.UriToPathUtil;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Imports audio files into the record list. It lists the audio files in the phone's music,
 * download and recordings folders and in the folder where files shared from other apps land,
 * filtered by the search text; a tapped file, or one picked in another app, is copied into that
 * folder, created on the server as an imported record and stored as a local record.
 */
@Route(path = RecordAction.RECORD_IMPORT)
public class RecordImportActivity extends BaseSwipeBackActivity {

    /**
     * Matches the other app's pick result in onActivityResult; other request codes are ignored
     * there.
     */
    private static final int PICK_AUDIO_REQUEST_CODE = 1001;
    /**
     * The "source" of a record created by importing a file
     */
    private static final int SOURCE_IMPORT = 3;

    private ActivityRecordImportBinding mBinding;
    private RecordImportAdapter mAdapter;
    /**
     * Every scanned file, newest first; the list is rebuilt on each scan.
     */
    private final List<ImportAudioInfo> allFiles = new ArrayList<>();
    /**
     * The subset of allFiles whose title holds the search text; item positions index this list.
     */
    private final List<ImportAudioInfo> shownFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_import;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.titleView.setTitle(R.string.records_import_title);
        mBinding.titleView.setOnBackLisener(v -> back());

        mAdapter = new RecordImportAdapter(this, R.layout.item_audioimport_list_layout);
        mAdapter.isShowNull(false);
        // filter clears and refills this same list object rather than assigning a new one, so the
        // position read in the click handler indexes what was last filtered.
        mAdapter.setmDate(shownFiles);
        mAdapter.setOnItemClickListener((view, position) -> {
            // A tap for which AntiShake.check returns true is dropped.
            if (AntiShake.check(view)) return;
            ImportAudioInfo info = shownFiles.get(position);
            // The import starts only from the dialog's confirm button, with the tapped file's full
            // path.
            DialogUtils.showDialogWithDefBtnAndSingleListener(this, R.string.records_import_title,
                    String.format(getString(R.string.records_import_confirm), info.getTitle()),
                    (context, builder, dialog, which, id, editText) -> importFile(info.getUploadAudioInfo().getLocalPath()),
                    true, true);
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(mAdapter);

        // Only pull-to-refresh is offered; a refresh rescans every folder.
        mBinding.refreshLayout.setEnableLoadmore(false);
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadFiles();
                // loadFiles runs to its end before this line, so the refresh indicator stops once
                // the new list is shown.
                refreshLayout.finishRefreshing();
            }
        });

        mBinding.etSearchImport.addTextListener(new PowerfulEditText.TextListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit refilters allFiles only; the folders are not scanned again.
                filter();
            }
        });
        mBinding.tvSearchCancel.setOnClickListener(v -> {
            mBinding.etSearchImport.setText("");
            KeyboardUtils.hideSoftInput(v);
        });
        mBinding.tvDoImport.setOnClickListener(v -> {
            if (AntiShake.check(v)) return;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.records_import_other_app)), PICK_AUDIO_REQUEST_CODE);
        });

        loadFiles();
    }

    /**
     * Lists the audio files of the searched folders and their subfolders, newest first.
     */
    private void loadFiles() {
        // Cleared first so that a rescan does not add each file twice.
        allFiles.clear();
        // The import folder is both scanned and used as the prefix that flags a file as already
        // inside it.
        String appPath = FileUtils.getAudioOtherFilePath(this);
        List<File> files = new ArrayList<>();
        collectAudio(new File(appPath), files);
        collectAudio(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), files);
        collectAudio(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), files);
        collectAudio(Environment.getExternalStoragePublicDirectory("Recordings"), files);
        // Descending by last-modified time: a file changed at 2000 ms sorts before one changed at
        // 1000 ms, whatever folder it came from.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            ImportAudioInfo info = new ImportAudioInfo();
            info.setTitle(file.getName());
            // A plain prefix test on the absolute path: a file anywhere under the import folder
            // counts as the app's.
            info.setApp(file.getAbsolutePath().startsWith(appPath));
            ImportAudioInfo.UploadAudioInfoDTO upload = new ImportAudioInfo.UploadAudioInfoDTO();
            upload.setLocalPath(file.getAbsolutePath());
            // Size in KB and audio duration, each narrowed to int, as FileUtils returns them.
            upload.setAudioLength((int) FileUtils.getFileSizeKb(file.getAbsolutePath()));
            upload.setAudioTimeDuration((int) FileUtils.getAudioFileVoiceTime(file.getAbsolutePath()));
            info.setUploadAudioInfo(upload);
            allFiles.add(info);
        }
        // Filtering at the end applies the current search text to the fresh list.
        filter();
    }

    private void collectAudio(File dir, List<File> out) {
        // listFiles gives null for a folder that does not exist or cannot be read, so such a
        // folder adds nothing.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are walked depth first; the order does not matter because loadFiles sorts
            // afterwards.
            if (file.isDirectory()) {
                collectAudio(file, out);
            } else if (MediaFile.isAudioFileType(file.getName())) {
                out.add(file);
            }
        }
    }

    /**
     * Shows the files whose name holds the search text. The import notice shows while there is no
     * file at all, the empty view while the search matches none.
     */
    private void filter() {
        // The key is trimmed and lowercased in the default locale; an empty key matches every
        // title, since every string contains "".
        String key = mBinding.etSearchImport.getText() == null ? "" : mBinding.etSearchImport.getText().toString().trim().toLowerCase(Locale.getDefault());
        shownFiles.clear();
        for (ImportAudioInfo info : allFiles) {
            // Case-insensitive substring match: the key "rec" matches "Meeting_Rec.mp3".
            if (info.getTitle().toLowerCase(Locale.getDefault()).contains(key)) {
                shownFiles.add(info);
            }
        }
        mAdapter.notifyDataSetChanged();
        // No files at all shows the notice and hides both the list and the empty view; files with
        // no match show only the empty view; any match shows the list.
        mBinding.svImportNotice.setVisibility(allFiles.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.recyclerview.setVisibility(shownFiles.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.refreshLayout.findViewById(R.id.null_view).setVisibility(!allFiles.isEmpty() && shownFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing Intent is ignored.
        if (requestCode == PICK_AUDIO_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The Uri is turned into a path through callbacks: convertStart shows the start toast,
            // and convertEnd gets the path, or null when it could not be resolved.
            UriToPathUtil.getFileAbsolutePath(this, data.getData(), new UriToPathUtil.UriToPathListener() {
                @Override
                public void convertStart() {
                    ToastUtil.showShort(R.string.record_import_start);
                }

                @Override
                public void convertEnd(String path) {
                    if (path == null) {
                        ToastUtil.showShort(R.string.record_import_fail);
                    } else {
                        importFile(path);
                    }
                }
            });
        }
    }

    /**
     * Copies the file into the import folder (unless it is there already), creates the record on
     * the server with the file's size and length, and stores it as a local, imported record.
     */
    private void importFile(String path) {
        String appPath = FileUtils.getAudioOtherFilePath(this);
        // copyFile runs only for a file outside the import folder; if that copy fails, the import
        // stops before any server call.
        if (!path.startsWith(appPath) && !FileUtils.copyFile(path, appPath)) {
            ToastUtil.showShort(R.string.record_import_fail);
            return;
        }
        // A copied file keeps its name inside the import folder: "/sdcard/Music/song.mp3" becomes
        // appPath followed by "song.mp3".
        String localPath = path.startsWith(appPath) ? path : appPath + FileUtils.getFileName(path);
        // The title is the name without its extension, "song" here, and is sent with both calls.
        String title = FileUtils.getFileNameWithoutExtension(localPath);
        DialogUtils.showLoadingDialog(this);
        // createAudioInfo yields the new record's id, and flatMap sends updateRecord with that id
        // only after the create succeeds; a failure of either call reaches the error handler.
        new Api(this).createAudioInfo(title, MyEnum.TRANSCRIBE_TYPE.SHORTHAND.type, SOURCE_IMPORT, 0)
                .flatMap(id -> new Api(this).updateRecord(id, FileUtils.getFileSizeKb(localPath), FileUtils.getAudioFileVoiceTime(localPath),
                        title, "", localPath, null, null, "", 0, -1, false))
                .subscribe(audioInfo -> {
                    DialogUtils.hideLoadingDialog();
                    LocalFileEntity entity = new LocalFileEntity(audioInfo);
                    // The owner is the user id stored in SPUtil, or "0" when none is stored.
                    entity.setUid((String) SPUtil.get("user_id", "0"));
                    entity.setLocalPath(localPath);
                    entity.setIsFromImport(true);
                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing.
                    LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession()).insertOrReplace(entity);
                    ToastUtil.showShort(R.string.record_import_success);
                    // The same event code 50 is posted after deleting or renaming a record on the
                    // detail screen.
                    EventBus.getDefault().post(new EventBean<>(50));
                    // A rescan so that a file just copied into the import folder appears in the
                    // list.
                    loadFiles();
                }, e -> {
                    DialogUtils.hideLoadingDialog();
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        // The retry passes localPath, which is already inside the import folder,
                        // so a retry never copies the file again.
                        AppUtils.show(this, e, () -> importFile(localPath));
                    }
                });
    }
}
