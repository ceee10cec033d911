/*
 * Starts the MSA SDK with this object as its identifier listener. Two paths can end the request:
 * the init code that InitSdk returns right away, and the later OnSupport callback. Both go through
 * answer(), which is synchronized and keeps a flag, so only the first to arrive reaches the
 * Callback and every later one is dropped.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's OAID through the MSA SDK and answers with it, or with the SDK's error code.
 */
public class MiitHelper implements IIdentifierListener {

    /** Answered once: the OAID, or the code of why there is none. */
    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onError(int errCode);
    }

    private final Callback callback;
    /**
     * Set by the first answer() that reaches a non-null callback. Guarded by the monitor of this
     * helper.
     */
    private boolean answered;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        int code;
        try {
            // Any Throwable from the SDK call, not only an Exception, is turned into -1, so it is
            // reported through onError like any other bad init code.
            code = MdidSdkHelper.InitSdk(context, false, this);
        } catch (Throwable e) {
            code = -1;
        }
        // Codes 0, INIT_INFO_RESULT_OK and INIT_INFO_RESULT_DELAY leave the answer to OnSupport.
        // Every other code, such as -1 after a throw, is answered here as onError with that code.
        if (code != 0 && code != MdidSdkHelper.INIT_INFO_RESULT_OK
                && code != MdidSdkHelper.INIT_INFO_RESULT_DELAY) {
            answer(null, code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // No support, a null supplier, or a null or empty OAID all end as
        // onError(INIT_ERROR_DEVICE_NOSUPPORT), even when isSupport is true.
        String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
        answer(oaid, MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
    }

    private synchronized void answer(String oaid, int errCode) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        // TextUtils.isEmpty treats null and "" alike, so onSuccess never receives an empty id.
        if (TextUtils.isEmpty(oaid)) {
            callback.onError(errCode);
        } else {
            callback.onSuccess(oaid);
        }
    }
}
