package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** GetSmsCodeActivity is started by nothing (ORPHAN) and only shows its title bar: run as far as its code goes. */
public class GetSmsCodeActivityTest extends AppTestCase {

    @Test
    public void pageOpensWithItsTitle() {
        GetSmsCodeActivity page = Robolectric.buildActivity(GetSmsCodeActivity.class).setup().get();
        assertEquals("获取验证码", find(page.getWindow().getDecorView(), JDTitleBar.class).getTitle());
    }
}
