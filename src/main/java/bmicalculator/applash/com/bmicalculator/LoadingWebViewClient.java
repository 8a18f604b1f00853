/*
 * Wraps WebView loading with a spinner and decides, for each link the user follows, whether it
 * opens in this WebView or in another app. The constructor creates and immediately shows a
 * non-cancelable "Loading" dialog, and onPageStarted or onPageFinished dismisses it.
 * shouldOverrideUrlLoading extracts the link's host and checks it against three host names held in
 * string resources via isHostOf. A match is loaded in place; anything else is handed to
 * openExternalApp, which fires an ACTION_VIEW intent only if some installed activity can take it
 * and otherwise shows a toast.
 */
package bmicalculator.applash.com.bmicalculator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class LoadingWebViewClient extends WebViewClient {
    ProgressDialog progressDialog;
    Context context;

    public LoadingWebViewClient(Context context) {
        this.context = context;
        // The dialog is shown here, before any page starts, and setCancelable(false) stops the
        // back key closing it, so only the page callbacks below can remove it.
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        String hostName="";
        try {
            hostName=new URL(url).getHost();
        } catch (MalformedURLException e) {
            // The stack trace is printed and hostName keeps its initial value, which then goes
            // through the same host matching as a parsed host.
            e.printStackTrace();
        }
        // A host loads inside the WebView when it is one of these resource hosts or a subdomain of
        // one.
        if (isHostOf(hostName, R.string.gamezop_host_name) || isHostOf(hostName, R.string.paytm_transaction_url) || isHostOf(hostName, R.string.hdfcbank_url)) {
            view.loadUrl(url);
            return true;
        }else{
            openExternalApp(view, url);
        }
        // Every branch returns true, so the WebView never does its own default load; in-app hosts
        // are loaded explicitly by the loadUrl call above.
        return  true;
    }

    private boolean isHostOf(String hostName, int hostId) {
        String host = context.getResources().getString(hostId);
        // The leading dot limits matches to real subdomains: with host "example.com", both
        // "example.com" and "pay.example.com" match, but "badexample.com" does not.
        return hostName.equals(host) || hostName.endsWith("." + host);
    }

    private void openExternalApp(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        int size = activities.size();
        // The intent is started only when queryIntentActivities with MATCH_DEFAULT_ONLY finds at
        // least one activity for it, so startActivity is never called for a link with no handler.
        boolean isIntentSafe = size>0? true:false;
        if (isIntentSafe) {
            context.startActivity(intent);
        }else{
            Toast.makeText(context, "No Application Found", Toast.LENGTH_LONG).show();
        }

    }

}
