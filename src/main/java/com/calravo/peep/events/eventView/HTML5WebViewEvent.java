/*
 * Embeds a WebView inside a layout inflated from activity_event_view and lets page content such as
 * video go fullscreen. init builds a FrameLayout root around the inflated ScrollView, puts this
 * WebView into its main_content placeholder and installs a WebChromeClient subclass. That client
 * swaps the WebView for a page-supplied custom view in the fullscreen_custom_content container and
 * back again. mCustomView and mCustomViewCallback are shared with inCustomView, hideCustomView and
 * the back-key handling. The context given to a constructor must be an Activity, since init and
 * the client cast it.
 */
package com.calravo.peep.events.eventView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.calravo.peep.R;

public class HTML5WebViewEvent extends WebView
{
    static final String LOGTAG = "HTML5WebView";

    private MyWebChromeClient mWebChromeClient;
    /**
     * The page-supplied fullscreen view now shown, or null; inCustomView and onKeyDown treat
     * non-null as fullscreen mode.
     */
    private View mCustomView;
    private ConstraintLayout mCustomViewContainer;
    /**
     * Callback for the shown custom view, set together with mCustomView and invoked on hide so the
     * page leaves fullscreen.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    private FrameLayout mLayout;
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private Context mContext;

    private class MyWebChromeClient extends WebChromeClient
    {
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            // The WebView is hidden before the duplicate check below, so it stays hidden while an
            // earlier custom view remains shown.
            setVisibility(GONE);

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null)
            {
                callback.onCustomViewHidden();
                return;
            }

            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;

            mCustomViewContainer.setVisibility(VISIBLE);

            // Calculate width and height of fullscreen view
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // Get size of the display
            DisplayMetrics metrics = new DisplayMetrics();
            // Without a window manager the metrics keep their zero defaults, so the container
            // would get 0 by 0 pixel params.
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            }
            // The container is sized to the full display in pixels, replacing the params it had
            // from the inflated layout.
            int fullScreenHeight = metrics.heightPixels;
            int fullScreenWidth = metrics.widthPixels;

            // Update width and height params based on new measurements.
            mCustomViewContainer.setLayoutParams (new ConstraintLayout.LayoutParams (fullScreenWidth, fullScreenHeight));

        }

        /**
         * Does nothing when no custom view is shown, so repeated calls are harmless. Otherwise it
         * removes the view, notifies the page, then shows the WebView again on the same page.
         */
        public void onHideCustomView()
        {
            System.out.println("customview hideeeeeeeeeeeeeeeeeeeeeeeeeee");
            if (mCustomView == null)
                return;

            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            // mCustomView is already null here, so inCustomView reports false while the page
            // handles the end of fullscreen.
            mCustomViewCallback.onCustomViewHidden();

            HTML5WebViewEvent.this.setVisibility(View.VISIBLE);
        }

        public View getVideoLoadingProgressView()
        {
            Log.i(LOGTAG, "here in on getVideoLoadingPregressView");

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with no parent, so the layout's root layout params are not applied.
            return inflater.inflate(R.layout.video_loading_progress, null);
        }

        public void onReceivedTitle(WebView view, String title)
        {
            ((Activity) mContext).setTitle(title);
        }

        public void onProgressChanged(WebView view, int newProgress)
        {
            ((Activity) mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress*100);
        }

        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
        {
            // Each choice passes retain as false, so the decision is not remembered and the origin
            // is asked again next time; cancelling the dialog counts as deny.
            new AlertDialog.Builder(mContext)
                    .setMessage(origin + " wants to use your location.")
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }
    }

    /**
     * Called from every constructor after super. The inflated root must be a ScrollView holding
     * main_content as a FrameLayout and fullscreen_custom_content as a ConstraintLayout, or the
     * casts fail.
     */
    private void init(Context context)
    {
        mContext = context;
        Activity a = (Activity) mContext;


        mLayout = new FrameLayout(context);

        LayoutInflater factory = LayoutInflater.from(a);
        ScrollView customView = (ScrollView)factory.inflate(R.layout.activity_event_view, null);
        FrameLayout webViewPlaceholder = customView.findViewById(R.id.main_content);
        mCustomViewContainer = customView.findViewById(R.id.fullscreen_custom_content);


        mLayout.addView(customView, COVER_SCREEN_PARAMS);




        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);


        mWebChromeClient = new MyWebChromeClient();
        setWebChromeClient(mWebChromeClient);
        // A plain WebViewClient makes navigations load in this WebView rather than being handed to
        // another app.
        setWebViewClient(new WebViewClient());

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        settings.setDomStorageEnabled(true);

        // From here the WebView has a parent, so callers attach getLayout() to their hierarchy,
        // not the WebView itself; adding a view that already has a parent throws.
        webViewPlaceholder.addView(this);


    }

    public HTML5WebViewEvent(Context context)
    {
        super(context);
        init(context);
    }

    public HTML5WebViewEvent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public HTML5WebViewEvent(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public FrameLayout getLayout()
    {
        return mLayout;
    }

    public boolean inCustomView()
    {
        return (mCustomView != null);
    }

    /**
     * Leaves fullscreen through the same path the page uses; does nothing when no custom view is
     * shown.
     */
    public void hideCustomView()
    {
        mWebChromeClient.onHideCustomView();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back goes to the previous page only when no custom view is shown and history exists;
        // otherwise the key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            if (mCustomView == null && canGoBack())
            {
                goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }





}
