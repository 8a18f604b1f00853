/*
 * Checks LoadingWebViewClient on a bare Activity. Constructing the client shows a ProgressDialog,
 * and onPageFinished dismisses it. shouldOverrideUrlLoading keeps URLs on a listed host inside the
 * WebView. URLs on other hosts go to an ACTION_VIEW intent, or to a "No Application Found" toast
 * when no app resolves that intent.
 */
package bmicalculator.applash.com.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingWebViewClientTest {

    @Test
    public void spinnerUntilThePageAndLinksByHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        LoadingWebViewClient client = new LoadingWebViewClient(activity);
        // The dialog already shows right after the constructor, before any page is loaded.
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        client.onPageFinished(webView, "https://www.gamezop.com/");
        assertFalse(spinner.isShowing());

        // A listed host stays in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.gamezop.com/play"));
        assertEquals("https://www.gamezop.com/play", shadowOf(webView).getLastLoadedUrl());
        // A host that only contains a listed one is not loaded there.
        client.shouldOverrideUrlLoading(webView, "https://gamezop.com.example.org/");
        // The last loaded URL is still the earlier one, which shows the lookalike host was never
        // passed to loadUrl.
        assertEquals("https://www.gamezop.com/play", shadowOf(webView).getLastLoadedUrl());

        // Another host with no app to open it gives the toast.
        String other = "https://example.org/page";
        // The method also returns true for outside hosts, so the WebView never navigates to them
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, other));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Application Found", ShadowToast.getTextOfLatestToast());

        // With an app that opens it, it goes there.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(other));
        // Registering a ResolveInfo for exactly this VIEW intent makes it resolvable, which
        // switches the client from the toast to starting the activity.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        client.shouldOverrideUrlLoading(webView, other);
        assertEquals(Uri.parse(other), shadowOf(activity).getNextStartedActivity().getData());
        // Sending the URL to the outside app leaves the WebView on its last page.
        assertEquals("https://www.gamezop.com/play", shadowOf(webView).getLastLoadedUrl());
    }
}
