package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** ModifySignActivity is started by nothing in the app: run by its own intent, with the current signature
 * (the page checks nothing; its field holds at most 30 characters). */
public class ModifySignActivityTest extends AppTestCase {

    @Test
    public void signatureIsSaved() {
        signInDriver();
        Intent intent = new Intent(app(), ModifySignActivity.class).putExtra("sign", "安全第一");
        ModifySignActivity sign = Robolectric.buildActivity(ModifySignActivity.class, intent).setup().get();
        EditText text = sign.findViewById(R.id.etSign);
        assertEquals("安全第一", text.getText().toString());
        text.setText("准时到港");
        click(sign.findViewById(R.id.btTiJiao));
        waitFor("saved", () -> "修改成功".equals(latestToast()));
        assertTrue(sign.isFinishing());
        assertEquals("准时到港", backend.state.find("users", "mobile", DRIVER).get("personalSignature").getAsString());
    }
}
