package com.nortalix.lib_base.http;

import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;

import io.reactivex.functions.Function;

/**
 * Unwraps the envelope: the data of a success answer, or a Fault (with the code and message kept
 * in BaseDataHandle) for any other code.
 */
public class PayLoad<T> implements Function<BaseResponse<T>, T> {

    @Override
    public T apply(BaseResponse<T> response) {
        if (!Constant.ErrorCode.SUCCESS.getCode().equals(response.getCode())) {
            BaseDataHandle.getIns().setError(response.getCode(), response.getMsg());
            throw new Fault(response.getCode(), response.getMsg());
        }
        return response.getData();
    }
}
