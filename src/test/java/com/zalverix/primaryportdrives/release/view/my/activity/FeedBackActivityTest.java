/*
 * Sends an ordinary feedback from the me tab and then, from that screen's title bar, an urgent
 * one. Each form's refusals are checked before the accepted submission, followed by the row the
 * backend stored.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import java.util.List;

import org.junit.Test;

public class FeedBackActivityTest extends AppTestCase {

    @Test
    public void feedbackAndUrgentFeedbackAreSent() {
        meTab(signInDriver()).findViewById(R.id.itFeedBack).performClick();
        FeedBackActivity feedback = opened(FeedBackActivity.class);
        type(feedback.getWindow().getDecorView(), R.id.etText, "货源列表希望能按距离排序");
        click(feedback.findViewById(R.id.btnConfirm));
        // With text typed but no type ticked, the send is refused; ticking cbAdv then yields
        // feedbackType 2 in the stored row.
        assertEquals("请选择反馈类型", latestToast());
        feedback.findViewById(R.id.cbAdv).performClick();
        click(feedback.findViewById(R.id.btnConfirm));
        waitFor("sent", () -> "提交成功".equals(latestToast()));
        assertTrue(feedback.isFinishing());
        JsonObject sent = backend.state.table("feedbacks").get(0);
        assertEquals(2, sent.get("feedbackType").getAsInt());
        // The first feedbacks row carries the signed-in driver's uuid.
        assertEquals("d0000001", sent.get("userUuid").getAsString());

        feedback.findViewById(R.id.titleBar).findViewById(R.id.rightTV).performClick();
        UrgentFeedbackAty urgent = opened(UrgentFeedbackAty.class);
        View form = urgent.getWindow().getDecorView();
        urgent.findViewById(R.id.cbFunc).performClick();
        // Three characters fall under the seven-character minimum; the longer text below has
        // fifteen characters and passes.
        type(form, R.id.etText, "太短了");
        urgent.findViewById(R.id.btnConfirm).performClick();
        assertEquals("详细问题和建议不得少于7个字，请重新输入", latestToast());
        type(form, R.id.etText, "闸口系统无法识别箱号，车辆滞留");
        type(form, R.id.etOrderNo, "wb0002");
        urgent.findViewById(R.id.btnConfirm).performClick();
        waitFor("sent", () -> urgent.isFinishing());
        // Filtering on the order number typed above, exactly one urgent row must exist, stored
        // with feedbackStatus 0.
        List<JsonObject> mine = backend.state.where("urgentFeedbacks", f -> "wb0002".equals(f.get("feedbackOrderNo").getAsString()));
        assertEquals(1, mine.size());
        assertEquals(0, mine.get(0).get("feedbackStatus").getAsInt());
    }
}
