package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.ChatPostCall;
import app.chat.RequestTrace;
import app.chat.SpeedRecord;
import app.chat.Status;
import app.chat.ValueSupplier;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Job 73: the rules of the request timings (RequestTrace.startTrace / recordEntry) as ApiClient.request, 清空记录 and ON_STOP use them. */
public class TraceRulesTest {
    @Before
    public void setUp() {
        RequestTrace.enabled.setValue(Boolean.FALSE);
        RequestTrace.entriesFlow.setValue(List.of());
    }

    @SuppressWarnings("unchecked")
    private static List<SpeedRecord> entries() {
        return (List<SpeedRecord>) RequestTrace.entriesFlow.getValue();
    }

    /** What ApiClient.request times: a post whose route has a label (agent routes by their action, lower-case names only). */
    @Test
    public void labelsOfTimedPosts() {
        assertEquals("新对话提交", ChatPostCall.Companion.traceLabel("/api/agents/x-ray_1/create"));
        assertNull(ChatPostCall.Companion.traceLabel("/api/agents/X/send"));
        assertNull(ChatPostCall.Companion.traceLabel("/api/status"));
    }

    /** Nothing is kept while timings are off, for an unlabelled post, when 清空记录 came during the request, or when the switch went off meanwhile. */
    @Test
    public void droppedTraces() {
        assertNull(RequestTrace.startTrace("消息提交"));
        RequestTrace.recordEntry(null, 0L, "成功", null, 0);
        RequestTrace.enabled.setValue(Boolean.TRUE);
        assertNull(RequestTrace.startTrace(null));

        Status beforeClear = RequestTrace.startTrace("消息提交");
        new ValueSupplier(10).invoke();
        RequestTrace.recordEntry(beforeClear, 0L, "成功", null, 0);
        Status beforeOff = RequestTrace.startTrace("图片上传");
        RequestTrace.enabled.setValue(Boolean.FALSE);
        RequestTrace.recordEntry(beforeOff, 0L, "成功", null, 0);
        assertTrue(entries().isEmpty());
    }

    /** Kept: newest first, at most 10; a request the app went to the background during (ON_STOP: epoch++) is kept and flagged. */
    @Test
    public void keptTracesNewestFirstAtMostTen() {
        RequestTrace.enabled.setValue(Boolean.TRUE);
        Status stopped = RequestTrace.startTrace("图片上传");
        RequestTrace.epoch++;
        RequestTrace.recordEntry(stopped, 5L, "网络失败", null, 0);
        assertTrue(entries().get(0).background);
        for (int i = 1; i <= 11; i++) {
            RequestTrace.recordEntry(RequestTrace.startTrace("消息提交 " + i), 0L, "成功", null, 0);
        }
        assertEquals(10, entries().size());
        assertEquals("消息提交 11", entries().get(0).label);
        assertEquals("消息提交 2", entries().get(9).label);
        assertFalse(entries().get(0).background);
    }
}
