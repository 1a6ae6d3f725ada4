/*
 * Follows the home tool grid into its first entry, the nearby gas station page, and checks the URL
 * that the web view loads. The grid must hold nine tools. The URL must start with a map
 * around-search at fixed coordinates with station keywords.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Test;

public class ToolAssistantActivityTest extends AppTestCase {

    @Test
    public void nearbyGasStationsAroundTheLocation() {
        device();
        NewMainActivty main = signInDriver();
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tool_assistant_ll).performClick();
        ToolAssistantActivity tools = next(main, ToolAssistantActivity.class);
        RecyclerView grid = tools.findViewById(R.id.recyclerView);
        assertEquals(9, rows(grid));

        tap(grid, 0);
        ToolAssistantWebviewActivity page = next(tools, ToolAssistantWebviewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        // The URL is polled because the page loads it after opening.
        waitFor("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("附近加油站", page.name);
        // The locations parameter puts longitude before latitude: 120.38, then 36.07.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.amap.com/around/?locations=120.38,36.07&keywords=加油站,中石化,中石油"));
    }
}
