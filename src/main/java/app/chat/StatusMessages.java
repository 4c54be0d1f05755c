/*
 * Turns exceptions and connection state into user-facing status strings. errorMessage checks
 * ApiException codes 401 and 404 first, then the exception's own message, then a fixed network
 * fallback. statusText checks enabled first, then walks the phases, and statusLabel collapses
 * everything into three labels.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatusMessages {
    /**
     * Matches runs of exactly 64 lowercase hexadecimal characters; uppercase letters do not match.
     */
    public static final z5.f_2 hexPattern = new z5.f_2("[0-9a-f]{64}");

    public static final String errorMessage(Exception e) {
        boolean isApiError = e instanceof ApiException;
        // Only ApiException carries statusCode; any other exception type skips straight to the
        // message check.
        if (isApiError && ((ApiException) e).statusCode == 401) {
            return "登录已失效，请重新登录后再打开遥应通知";
        }
        if (isApiError && ((ApiException) e).statusCode == 404) {
            return "这个服务还没有安卓通知，请稍后再试";
        }
        String message = e.getMessage();
        // A null message, or one accepted by z5.g_2.A, falls through to the network fallback.
        // Otherwise the message is returned, re-read and defaulted to "" if null on that second
        // read.
        if (message != null && !z5.g_2.A(message)) {
            String text = e.getMessage();
            return text == null ? "" : text;
        }
        return "连不上中转，请检查网络后重试";
    }

    public static final String statusText(PushStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (!status.secretSaved) {
            return "未开启";
        }
        DownloadState phase = status.phase;
        if (phase == DownloadState.NeedsRenew) {
            return "需要重新打开";
        }
        if (phase == DownloadState.Receiving) {
            int online = status.online;
            // A positive count is formatted through r5.i_2.b between the two text parts; zero or a
            // negative count uses the fixed no-computer text.
            if (online > 0) {
                return r5.i_2.b(online, "在接收 · ", " 台电脑在线");
            }
            return "在接收 · 没有电脑在线";
        }
        // Connecting and Retrying share the retry text. Error shows status.reason unless it is
        // null or accepted by z5.g_2.A. Any other phase reads as not enabled.
        if (phase != DownloadState.Connecting && phase != DownloadState.Retrying) {
            if (phase == DownloadState.Error) {
                String reason = status.reason;
                if (reason != null) {
                    if (z5.g_2.A(reason)) {
                        reason = null;
                    }
                    if (reason != null) {
                        return reason;
                    }
                }
                return "连接出错";
            }
            return "未开启";
        }
        return "连不上中转，正在重试";
    }

    public static final String statusLabel(boolean enabled, PushStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (!enabled) {
            return "未开启";
        }
        // Uses the enabled parameter, not status.secretSaved, then marks NeedsRenew and Error as
        // abnormal and every other phase as on.
        if (d5.g0_2.b0(new DownloadState[]{DownloadState.NeedsRenew, DownloadState.Error}).contains(status.phase)) {
            return "异常";
        }
        return "已开启";
    }
}
