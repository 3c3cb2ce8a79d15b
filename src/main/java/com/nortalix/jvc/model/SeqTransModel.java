package com.nortalix.jvc.model;

import com.nortalix.common.http.Api;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Translates a conversation's segments one after another with the server's real-time translation
 * (Api.realTimeTranslate): each start translates one segment's text into to and reports the
 * translation with the segment's id; destroy drops the translations still on their way.
 */
public class SeqTransModel {

    public interface ISeqTranCallback {
        /**
         * isIntermediate: a partial translation; code 0: success; from: the text translated.
         */
        void onComplete(boolean isIntermediate, int code, String tranResult, int id, String from);
    }

    private static final SeqTransModel ins = new SeqTransModel();

    public static SeqTransModel getInstance() {
        return ins;
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    private SeqTransModel() {
    }

    public void start(int offset, int from, int to, boolean isNlp, int id, String text, String videoId, ISeqTranCallback callback) {
        disposables.add(new Api(BaseAppUtils.getContext()).realTimeTranslate(to, text).subscribe(
                result -> callback.onComplete(false, 0, result, id, text),
                throwable -> {
                    LogUtil.e("SeqTransModel", "translation failed: " + throwable);
                    callback.onComplete(false, -1, "", id, text);
                }));
    }

    public void destroy() {
        disposables.clear();
    }
}
