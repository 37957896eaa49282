// Stand-in for ErrorInfo (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.core.utils.error;

import com.zaltelio.internal.AdConfigInfo;

/** A failed request: the mediation's code and message, the network's own, and the request. */
public class ErrorInfo {
    private final String code;
    private final String message;
    private final String platformCode;
    private final String platformMessage;
    private AdConfigInfo info;

    public ErrorInfo(String code, String message) {
        this(code, message, "", "");
    }

    public ErrorInfo(String code, String message, String platformCode, String platformMessage) {
        this.code = code;
        this.message = message;
        this.platformCode = platformCode;
        this.platformMessage = platformMessage;
    }

    public ErrorInfo setInfo(AdConfigInfo info) {
        this.info = info;
        return this;
    }

    public AdConfigInfo getInfo() {
        return info;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message=" + message + ", platformCode=" + platformCode
                + ", platformMessage=" + platformMessage + "}";
    }
}
