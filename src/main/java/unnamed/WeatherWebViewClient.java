/*
 * Routes WebView callbacks from several unrelated host views through one client, choosing the
 * behavior by the integer kind fixed at construction and casting owner to the host type that kind
 * maps to. Each override switches on kind: matching branches update the owner's views, listeners
 * or state, and any kind without a branch falls back to the plain WebViewClient behavior. Start,
 * finish and error callbacks work as pairs per kind, so a loading indicator or failure view shown
 * by one callback is reset by another. The consent, native-bridge and ad kinds intercept URLs or
 * renderer loss instead of updating a layout.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvaro.weather.view.radar.GoWeatherRadarView;
import com.fenvaro.weather.view.widget.GoWeatherWebView;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.typhoon._JpTyphoonWebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import net.fenvaro.android.xmlparser.PrivacyActivity;

public final class WeatherWebViewClient extends WebViewClient{
	/**
	 * 0 -- GoWeatherRadarView
	 * 1 -- GoWeatherWebView
	 * 2 -- PrivacyActivity
	 * 3 -- _JmaMapWebView
	 * 4 -- _JmaReportWebView
	 * 5 -- _JpTyphoonWebView
	 * 6 -- _MsnRadarMapWebView
	 * 7 -- _RadarWebView
	 * 8 -- _WindyRadarMapWebView
	 * 9 -- ConsentWall
	 * 10 -- NativeBridgeSession
	 * 11 -- AdWebViewContainer
	 */
	public final int kind;
	/**
	 * Host object whose type must match kind; every branch casts it without a check, so a
	 * mismatched pair fails with ClassCastException on the first callback that reaches that
	 * branch.
	 */
	public final Object owner;
	/**
	 * Accepts any kind and owner without validation; the caller is responsible for pairing them
	 * according to the table above.
	 */
	public WeatherWebViewClient(int kind, Object owner) {
		super();
		this.kind = kind;
		this.owner = owner;
	}

	/**
	 * Fixes kind to 9 for the consent wall; a null wall throws NullPointerException here rather
	 * than later inside a callback.
	 */
	public WeatherWebViewClient(ConsentWall wall){
		super();
		this.kind = 9;
		this.owner = Objects.requireNonNull(wall);
	}
	/**
	 * Only kind 9 acts on resource loads; every other kind gets the default behavior.
	 */
	@Override
	public void onLoadResource(WebView view, String url) {
		switch (kind) {
			case 9:
				// Sub-resource requests with the consent scheme are forwarded to the wall's
				// handler, the same route shouldOverrideUrlLoading uses for top-level navigations,
				// so consent messages are caught however the page issues them.
				if(url != null && url.startsWith("consent://")){
					ConsentWall wall = (ConsentWall) owner;
					ConsentFormHandler handler = wall.handler;
					handler.handleConsentUrl(url);
				}
				break;
			default:
				super.onLoadResource(view,url);
		}

	}
	/**
	 * Decides whether a POST page may be resent when the view reloads it.
	 */
	@Override
	public void onFormResubmission(WebView webView, Message message, Message message1){
		switch (kind) {
			case 1:
				// Sending the resend message resubmits the form without asking the user; other
				// kinds keep the default answer.
				message1.sendToTarget();
				break;
			default:
				super.onFormResubmission(webView, message, message1);
		}
	}
	/**
	 * Legacy error callback with an error code, a description and the failing URL.
	 */
	@Override
	public void onReceivedError(WebView webView, int i, String s, String s1){
		switch (kind) {
			case 9:
				// Builds the message as code, failing URL, then description; for example code -2,
				// URL "x" and description "net error" give "WebResourceError(-2, x): net error".
				String stringBuilder1 = "WebResourceError(" + i + ", " + s1 + ")" + ": " + s;
				// Reports the failure as a ConsentError with code 2 through the handler's error
				// listener, which is cast to ConsentErrorListener.
				ConsentError consentError = new ConsentError(2, stringBuilder1);
				ConsentFormHandler handler = ((ConsentWall) owner).handler;
				((ConsentErrorListener) handler.errorListener).onError(consentError);

				break;
			default:
				super.onReceivedError(webView, i, s, s1);
		}
	}
	/**
	 * Request-based error callback; which kinds mark failure, and how, is chosen per branch below.
	 */
	@Override
	public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError){
		switch (kind) {
			case 0:
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				// Only a main-frame failure sets loadError; a failing image or script leaves the
				// flag unchanged. onPageFinished later hands the flag to the load listener.
				if (webResourceRequest.isForMainFrame()) {
					((GoWeatherRadarView) owner).loadError = true;
				}
				break;
			case 1:
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				webResourceRequest.isForMainFrame();
				break;
			case 2:
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				// Replaces the WebView's own error page with a blank page before the activity's
				// error view is shown on top.
				webView.loadUrl("about:blank");

				PrivacyActivity privacyActivity = (PrivacyActivity) owner;
				privacyActivity.progressBar.setVisibility(View.GONE);
				privacyActivity.errorView.setVisibility(View.VISIBLE);
				break;
			case 6:
				_MsnRadarMapWebView msnRadarMapWebView = (_MsnRadarMapWebView) owner;
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				String url = msnRadarMapWebView.getCurrentUrl();
				if (!TextUtils.isEmpty(url)) {
					Log.d("_MsnRadarMapWebView", "onReceivedError: request.getUrl()=" + webResourceRequest.getUrl());
					Log.d("_MsnRadarMapWebView", "onReceivedError: getCurrentUrl()=" + url);
					if (webResourceRequest.isForMainFrame()) {
						// A main-frame failure on the default wind-map URL, built from locationId,
						// shows the failure text and thumbnail. Any other URL is replaced by that
						// default, so the view retries once before reporting failure: a failed
						// custom URL loads the default, and if the default also fails this check
						// shows the failure views.
						if (Objects.equals(url, "https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=" + msnRadarMapWebView.locationId)) {
							msnRadarMapWebView.binding.baseRadarMapTvFailed.setVisibility(View.VISIBLE);
							msnRadarMapWebView.binding.baseRadarMapIvThumb.setVisibility(View.VISIBLE);

							Log.d("_MsnRadarMapWebView", "onReceivedError: show failed.");
						} else {
							msnRadarMapWebView.loadMapUrl("https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=" + msnRadarMapWebView.locationId);
							Log.d("_MsnRadarMapWebView", "onReceivedError: load default url.");
						}
					}
				}
				break;
			case 7:
				_RadarWebView radarWebView = (_RadarWebView) owner;
				super.onReceivedError(webView, webResourceRequest, webResourceError);

				url = radarWebView.getCurrentUrl();
				if (!TextUtils.isEmpty(url)) {
					Log.d("_RadarWebView", "onReceivedError: request.getUrl()=" + webResourceRequest.getUrl());
					Log.d("_RadarWebView", "onReceivedError: getCurrentUrl()=" + url);
					// The plain radar view has no fallback URL, so a main-frame failure goes
					// straight to the failure text and thumbnail; the views stay hidden if the
					// current URL is empty.
					if (webResourceRequest.isForMainFrame()) {
						radarWebView.binding.baseRadarMapTvFailed.setVisibility(View.VISIBLE);
						radarWebView.binding.baseRadarMapIvThumb.setVisibility(View.VISIBLE);

						Log.d("_RadarWebView", "onReceivedError: show failed.");
					}
				}
				break;
			case 8:
				_WindyRadarMapWebView windyRadarMapWebView = (_WindyRadarMapWebView) owner;
				super.onReceivedError(webView, webResourceRequest, webResourceError);

				url = windyRadarMapWebView.getCurrentUrl();
				if (!TextUtils.isEmpty(url)) {
					Log.d("_WindyRadarMapWebView", "onReceivedError: request.getUrl()=" + webResourceRequest.getUrl());
					Log.d("_WindyRadarMapWebView", "onReceivedError: getCurrentUrl()=" + url);
					if (webResourceRequest.isForMainFrame()) {
						windyRadarMapWebView.binding.baseRadarMapTvFailed.setVisibility(View.VISIBLE);
						windyRadarMapWebView.binding.baseRadarMapIvThumb.setVisibility(View.VISIBLE);

						Log.d("_WindyRadarMapWebView", "onReceivedError: show failed.");
					}
				}
				break;
			// The ad kind does not call super and reports every load error as the same failure:
			// error code 1 to the detailed callback, then code 0 to the older one.
			case 11:
				AdWebViewContainer adContainer = (AdWebViewContainer) owner;
				AdListenerProxy listener = adContainer.adListener;
				if (listener != null) {
					try {
						listener.onAdFailedToLoadWithError(AdErrors.create(1, null, null));
					} catch (RemoteException remoteException) {
						AdLog.error("#007 Could not call remote method.", remoteException);
					}
				}
				// The listener field is read again before the second call rather than reusing the
				// first value.
				listener = adContainer.adListener;
				if (listener != null) {
					try {
						listener.onAdFailedToLoad(0);
					} catch (RemoteException remoteException) {
						AdLog.error("#007 Could not call remote method.", remoteException);
					}
				}

				break;
			default:
				super.onReceivedError(webView, webResourceRequest, webResourceError);
		}
	}
	/**
	 * Returning true tells the WebView the app has handled the dead renderer, so the process keeps
	 * running; kinds without a branch return the default result.
	 */
	@Override
	public boolean onRenderProcessGone(final WebView view, RenderProcessGoneDetail detail){
		switch (kind) {
			case 9:
				// The view cannot be reused once its renderer is gone, so it is detached from its
				// parent and destroyed.
				if (view != null) {
					Log.w(
							"UserMessagingPlatform",
							"WebView render process "
									+ (detail.didCrash() ? "crashed" : "was stopped by system")
									+ ". Renderer priority at exit: "
									+ detail.rendererPriorityAtExit());
					ViewGroup viewParent = (ViewGroup) view.getParent();
					if (viewParent != null) {
						viewParent.removeView(view);
					}
					view.destroy();
				}
				return true;
			case 10:
				// Both message parts are measured first so the builder's capacity covers the text;
				// 36 is the length of the two fixed pieces, 23 for "WebView renderer gone: " and
				// 13 for "for WebView: ".
				final String summary = detail.toString();
				final String viewString = String.valueOf(view);
				Log.w(
						"NativeBridge",
						new StringBuilder(String.valueOf(summary).length() + 36 + viewString.length())
								.append("WebView renderer gone: ")
								.append(summary)
								.append("for WebView: ")
								.append(viewString)
								.toString());
				NativeBridgeSession nativeBridge = (NativeBridgeSession) this.owner;
				// The bridge is replaced only when the dead view is the one this session is using,
				// so a stale view's crash does not disable a live session.
				if (nativeBridge.getWebView() == view) {
					Log.w(
							"NativeBridge",
							"Deallocating the Native bridge as it is unusable. No further events will be generated for this"
									+ " session.");
					// Swapping in an InactiveBridge with no target means later bridge calls
					// produce no events for this session.
					nativeBridge.bridge = new InactiveBridge(null);
				}
				// The view is destroyed whether or not it belonged to the session.
				view.destroy();
				return true;
		}
		return super.onRenderProcessGone(view, detail);
	}

	/**
	 * Sets the host's loading state at the start of each navigation.
	 */
	@Override
	public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
		switch (kind) {
			// The three report kinds 3 to 5 hide the refresh button and show the loading
			// indicator; onPageFinished reverses both.
			case 3:
				super.onPageStarted(webView, str, bitmap);
				CommonHelpers.logConcat("onPageStarted: ", str, "_JmaMapWebView");
				_JmaMapWebView jmaMapWebView4 = (_JmaMapWebView) owner;
				jmaMapWebView4.binding.baseJmaWebBtnRefresh.setVisibility(View.GONE);
				jmaMapWebView4.binding.baseJmaWebBtnLoading.setVisibility(View.VISIBLE);
				break;
			case 4:
				super.onPageStarted(webView, str, bitmap);
				CommonHelpers.logConcat("onPageStarted: ", str, "_JmaReportWebView");
				_JmaReportWebView jmaReportWebView4 = (_JmaReportWebView) owner;
				jmaReportWebView4.binding.baseJmaWebBtnRefresh.setVisibility(View.GONE);
				jmaReportWebView4.binding.baseJmaWebBtnLoading.setVisibility(View.VISIBLE);
				break;
			case 5:
				super.onPageStarted(webView, str, bitmap);
				CommonHelpers.logConcat("onPageStarted: ", str, "_JpTyphoonWebView");
				_JpTyphoonWebView JpTyphoonWebView4 = (_JpTyphoonWebView) owner;
				JpTyphoonWebView4.binding.baseJmaWebBtnRefresh.setVisibility(View.GONE);
				JpTyphoonWebView4.binding.baseJmaWebBtnLoading.setVisibility(View.VISIBLE);
				break;
			// The radar kinds 6 to 8 clear the failure text and thumbnail that onReceivedError may
			// have shown, so a retry starts without the old failure message.
			case 6:
				super.onPageStarted(webView, str, bitmap);
				CommonHelpers.logConcat("onPageStarted: ", str, "_MsnRadarMapWebView");
				_MsnRadarMapWebView msnRadarMapWebView = (_MsnRadarMapWebView) owner;

				msnRadarMapWebView.binding.baseRadarMapTvFailed.setVisibility(View.GONE);
				msnRadarMapWebView.binding.baseRadarMapTvDebugUrl.setVisibility(View.GONE);
				// The debug label receives the new URL but stays hidden.
				msnRadarMapWebView.binding.baseRadarMapTvDebugUrl.setText(str);
				msnRadarMapWebView.binding.baseRadarMapIvThumb.setVisibility(View.GONE);
				break;
			case 7:
				super.onPageStarted(webView, str, bitmap);
				CommonHelpers.logConcat("onPageStarted: ", str, "_RadarWebView");
				_RadarWebView radarWebView = (_RadarWebView) owner;

				radarWebView.binding.baseRadarMapTvFailed.setVisibility(View.GONE);
				radarWebView.binding.baseRadarMapTvDebugUrl.setVisibility(View.GONE);
				radarWebView.binding.baseRadarMapTvDebugUrl.setText(str);
				radarWebView.binding.baseRadarMapIvThumb.setVisibility(View.GONE);
				break;
			case 8:
				super.onPageStarted(webView, str, bitmap);
				CommonHelpers.logConcat("onPageStarted: ", str, "_WindyRadarMapWebView");
				_WindyRadarMapWebView windyRadarMapWebView = (_WindyRadarMapWebView) owner;

				windyRadarMapWebView.binding.baseRadarMapTvFailed.setVisibility(View.GONE);
				windyRadarMapWebView.binding.baseRadarMapTvDebugUrl.setVisibility(View.GONE);
				windyRadarMapWebView.binding.baseRadarMapTvDebugUrl.setText(str);
				windyRadarMapWebView.binding.baseRadarMapIvThumb.setVisibility(View.GONE);
				break;
			default:
				super.onPageStarted(webView, str, bitmap);
		}
	}
	/**
	 * Notifies listeners and injects page scripts after a load completes.
	 */
	@Override
	public void onPageFinished(WebView webView, String url){
		switch (kind) {
			case 0:
				super.onPageFinished(webView, url);
				Log.e("RadarWebView","onPageFinished: "+url);
				GoWeatherRadarView goWeatherRadarView = (GoWeatherRadarView) this.owner;
				// Passes loadError as the argument, so a main-frame error recorded earlier reaches
				// the listener as true; a clean load passes false.
				RadarLoadListener callback = goWeatherRadarView.loadListener;
				if (callback != null) {
					((RadarLoadHandler) callback).onPageLoaded(goWeatherRadarView.loadError);
				}
				// Each script is sent as two javascript: loads: the first defines a function and
				// the second calls it, so the definition must come first. A missing element throws
				// in the page script, and later loads still run.
				goWeatherRadarView.loadUrl("javascript:function hideToolbar() { document.getElementsByClassName('container')[0].style.display='none';" +
						"document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'}");
				goWeatherRadarView.loadUrl("javascript:hideToolbar();");

				goWeatherRadarView.loadUrl("javascript:function fullMap() { document.getElementsByClassName('leaflet-container leaflet-fade-anim')[0].style.height='100%';" +
						"document.getElementsByClassName('timeline-bar')[0].style.left='10px'}");
				goWeatherRadarView.loadUrl("javascript:fullMap();");

				goWeatherRadarView.loadUrl("javascript:function hideShare() { document.getElementsByClassName('seting_menu setting_share')[0].style.display='none'}");
				goWeatherRadarView.loadUrl("javascript:hideShare();");

				goWeatherRadarView.loadUrl("javascript:function hideSearchText() { document.getElementsByClassName('group-search clearfix')[0].style.display='none'}");
				goWeatherRadarView.loadUrl("javascript:hideSearchText();");

				try {
					goWeatherRadarView.loadUrl("javascript:function setSetting() { document.getElementsByClassName('seting_menu setting_config')[0].style.borderRadius ='3px';document.getElementsByClassName('setting_wrapper')[0].style.left ='unset';" +
							"document.getElementsByClassName('setting_wrapper')[0].style.right ='0px';document.getElementsByClassName('setting_wrapper')[0].style.top ='120px';" +
							"document.getElementsByClassName('setting_wrapper')[0].style.display ='none'}");
					goWeatherRadarView.loadUrl("javascript:setSetting();");
				} catch (Exception e) {
					e.printStackTrace();
				}


				goWeatherRadarView.loadUrl("javascript:function setSettingTitleBarTop() { document.getElementsByClassName('setting_warpper_mobile display_none')[0].style.paddingTop='12px';" +
						"document.getElementsByClassName('hader_mobile_back')[0].style.paddingTop='12px'}");
				goWeatherRadarView.loadUrl("javascript:setSettingTitleBarTop();");

				try {
					goWeatherRadarView.loadUrl("javascript:function changeZoomOverlySettingButtonTop() { document.getElementsByClassName('zoom_wrapper')[0].style.display='none';document.getElementsByClassName('expand_wrapper')[0].style.display='none';" +
							"document.getElementsByClassName('layer_wrapper layer-show')[0].style.marginTop='113px'}");
					goWeatherRadarView.loadUrl("javascript:changeZoomOverlySettingButtonTop();");
				} catch (Exception e) {
					e.printStackTrace();
				}

				goWeatherRadarView.loadUrl("javascript:function hideInfo() { document.getElementsByClassName('map_info_container')[0].style.display='none'}");
				goWeatherRadarView.loadUrl("javascript:hideInfo();");

				// Reads the map's current zoom and passes it back through the android interface's
				// _onMapZoomChanged.
				goWeatherRadarView.loadUrl("javascript:(function(){ var map_zoom = map.getZoom();" +
						"window.android._onMapZoomChanged(map_zoom);})();");

				// Registers a page-wide click and touch handler that, when isMobile() is true,
				// reports a touch through _onMapTouchChanged(true).
				goWeatherRadarView.loadUrl("javascript:(function(){ $(document).on('click touchstart', function(e){\n" +
						"\t\t\t\tif(isMobile()){\n" +
						"console.log('isTouchDevice:'+isTouchDevice());" +
						"window.android._onMapTouchChanged(true);\n" +
						"\t\t\t\t}\n" +
						"\t\t\t});})();");
				break;
			case 1:
				super.onPageFinished(webView, url);
				Log.e("RadarWebView","onPageFinished: "+url);
				GoWeatherWebView goWeatherWebView = (GoWeatherWebView) this.owner;

				// Page listeners are read as a raw list; an empty or null list lets the scripts
				// below run.
				ArrayList callbacks = goWeatherWebView.pageListeners;
				if (callbacks != null) {
					Iterator iterator = callbacks.iterator();
					// a registered page listener cannot be dispatched and fails here
					if (iterator.hasNext()) {
						throw CommonHelpers.castFailure(iterator);
					}
				}
				try {
					goWeatherWebView.loadUrl("javascript:function hideToolbar() { console.log('hide toolbar');console.log(document.getElementById('header_home').getElementsByTagName('div').length);" +
							"document.getElementsByClassName('navbar navbar-expand-lg navbar-dark')[0].style.display='none';" +
							"document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'}");
					goWeatherWebView.loadUrl("javascript:hideToolbar();");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					goWeatherWebView.loadUrl("javascript:function fullMap() { console.log('full map');console.log(document.getElementsByClassName('leaflet-container leaflet-fade-anim').length);" +
							"document.getElementsByClassName('leaflet-container leaflet-fade-anim')[0].style.height='100%';" +
							"document.getElementsByClassName('timeline-bar')[0].style.left='10px'}");
					goWeatherWebView.loadUrl("javascript:fullMap();");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					goWeatherWebView.loadUrl("javascript:function hideShare() { console.log('hide share');console.log(document.getElementsByClassName('seting_menu setting_share').length);" +
							"document.getElementsByClassName('seting_menu setting_share')[0].style.display='none'}");
					goWeatherWebView.loadUrl("javascript:hideShare();");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					goWeatherWebView.loadUrl("javascript:function hideSearchText() { console.log('hide search text');console.log(document.getElementsByClassName('group-search clearfix').length);" +
							"document.getElementsByClassName('group-search clearfix')[0].style.display='none'}");
					goWeatherWebView.loadUrl("javascript:hideSearchText();");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					goWeatherWebView.loadUrl("javascript:function setSetting() { console.log('set setting border');console.log(document.getElementsByClassName('seting_menu setting_config').length);" +
							"document.getElementsByClassName('seting_menu setting_config')[0].style.borderRadius ='3px';document.getElementsByClassName('setting_wrapper')[0].style.left ='unset';" +
							"document.getElementsByClassName('setting_wrapper')[0].style.right ='0px';document.getElementsByClassName('setting_wrapper')[0].style.top ='200px'}");
					goWeatherWebView.loadUrl("javascript:setSetting();");
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					goWeatherWebView.loadUrl("javascript:function hideInfo() { console.log('hide info');console.log(document.getElementsByClassName('map_info_container').length);" +
							"document.getElementsByClassName('map_info_container')[0].style.display='none'}");
					goWeatherWebView.loadUrl("javascript:hideInfo();");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Reports whether the mobile settings panel is displayed by checking for the style
				// value block; if the page has no such element the script returns without calling
				// back.
				goWeatherWebView.loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('setting_warpper_mobile');" +
						"if (ele.length == 0){return;}" +
						"var vi = ele[0].style.display;" +
						"if(vi !='block'){window.android._onSettingsVisibilityChanged(false);} else {window.android._onSettingsVisibilityChanged(true);}})();");
				break;
			case 2:
				super.onPageFinished(webView, url);
				PrivacyActivity privacyActivity = (PrivacyActivity) this.owner;
				privacyActivity.progressBar.setVisibility(View.GONE);
				break;
			case 3:
				super.onPageFinished(webView, url);
				CommonHelpers.logConcat("onPageFinished: ", url, "_JmaMapWebView");
				_JmaMapWebView jmaMapWebView4 = (_JmaMapWebView) owner;
				jmaMapWebView4.binding.baseJmaWebBtnRefresh.setVisibility(View.VISIBLE);
				jmaMapWebView4.binding.baseJmaWebBtnLoading.setVisibility(View.GONE);
				break;
			case 4:
				super.onPageFinished(webView, url);
				CommonHelpers.logConcat("onPageFinished: ", url, "_JmaReportWebView");
				_JmaReportWebView jmaReportWebView4 = (_JmaReportWebView) owner;
				jmaReportWebView4.binding.baseJmaWebBtnRefresh.setVisibility(View.VISIBLE);
				jmaReportWebView4.binding.baseJmaWebBtnLoading.setVisibility(View.GONE);
				break;
			case 5:
				super.onPageFinished(webView, url);
				CommonHelpers.logConcat("onPageFinished: ", url, "_JpTyphoonWebView");
				_JpTyphoonWebView JpTyphoonWebView4 = (_JpTyphoonWebView) owner;
				JpTyphoonWebView4.binding.baseJmaWebBtnRefresh.setVisibility(View.VISIBLE);
				JpTyphoonWebView4.binding.baseJmaWebBtnLoading.setVisibility(View.GONE);
				break;
			case 6:
				super.onPageFinished(webView, url);
				CommonHelpers.logConcat("onPageFinished: ", url, "_MsnRadarMapWebView");

				break;
			// Kind 9 skips the default callback and only marks the wall HTML as loaded; the check
			// makes the log line appear only on the first finished load.
			case 9:
				ConsentWall wall = (ConsentWall) owner;
				if (!wall.htmlLoaded) {
					Log.d("UserMessagingPlatform", "Wall html loaded.");
					wall.htmlLoaded = true;
				}
				break;
			default:
				super.onPageFinished(webView, url);
		}
	}
	/**
	 * Request-based navigation hook; only kind 9 overrides the default.
	 */
	@Override
	public boolean shouldOverrideUrlLoading (WebView webView, WebResourceRequest webResourceRequest){
		switch (this.kind) {
			case 9:
				// Consent URLs are consumed by returning true after the handler sees them, while
				// any other URL returns false so the wall's WebView loads it itself.
				String url = webResourceRequest.getUrl().toString();
				if (url != null && url.startsWith("consent://")) {
					ConsentWall wall = (ConsentWall) owner;
					wall.handler.handleConsentUrl(url);
					return true;
				}
				return false;
		}
		return super.shouldOverrideUrlLoading(webView, webResourceRequest);
	}
	/**
	 * Only kind 0 reacts to HTTP errors.
	 */
	@Override
	public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
		switch (kind) {
			case 0:
				super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
				int statusCode = webResourceResponse.getStatusCode();
				// Only status 404 or 500 reports the page as loaded with an error; any other
				// failing status leaves the listener uncalled and loadError untouched.
				if (statusCode == 404 || statusCode == 500) {
					RadarLoadListener callback = ((GoWeatherRadarView) this.owner).loadListener;
					if (callback != null) {
						((RadarLoadHandler) callback).onPageLoaded(true);
					}
					break;
				}
				break;
			default:
				super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
		}

	}

	/**
	 * String-based navigation hook; returning true keeps the WebView from loading the URL itself.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String str) {
		switch (this.kind) {
			case 0:
				// A radar-map link is reloaded with a question mark inserted right after the
				// radar-map prefix, so the text after the prefix becomes a query string; a path
				// "/abc" after the prefix becomes "?/abc".
				if (str.startsWith("https://goweatherradar.com/radar-map")) {
					String radarMapUrl = str.replace("https://goweatherradar.com/radar-map", "https://goweatherradar.com/radar-map?");
					((GoWeatherRadarView) this.owner).loadUrl(radarMapUrl);
					return true;
				}
				// One fixed external address is blocked by returning true; any other URL loads in
				// the view as usual.
				return str.equals("https://www.ecmwf.int/");
			case 1:
				return str.equals("https://www.ecmwf.int/");
			// For the three report kinds 3 to 5, every non-null link opens in an external app
			// through an ACTION_VIEW intent and the WebView stays on its page; startActivity
			// throws if no app can handle the URI.
			case 3:
				CommonHelpers.logConcat("_JmaMapWebView.shouldOverrideUrlLoading: ", str, "_JmaMapWebView");
				if (str == null) {
					return super.shouldOverrideUrlLoading(webView, str);
				}
				Intent jmaMapIntent = new Intent();
				jmaMapIntent.setAction("android.intent.action.VIEW");
				jmaMapIntent.setData(Uri.parse(str));
				((_JmaMapWebView) this.owner).getContext().startActivity(jmaMapIntent);

				return true;
			case 4:
				CommonHelpers.logConcat("_JmaReportWebView.shouldOverrideUrlLoading: ", str, "_JmaReportWebView");
				if (str == null) {
					return super.shouldOverrideUrlLoading(webView, str);
				}
				Intent jmaReportIntent = new Intent();
				jmaReportIntent.setAction("android.intent.action.VIEW");
				jmaReportIntent.setData(Uri.parse(str));
				((_JmaReportWebView) this.owner).getContext().startActivity(jmaReportIntent);

				return true;
			case 5:
				CommonHelpers.logConcat("_JpTyphoonWebView.shouldOverrideUrlLoading: ", str, "_JpTyphoonWebView");
				if (str == null) {
					return super.shouldOverrideUrlLoading(webView, str);
				}
				Intent typhoonIntent = new Intent();
				typhoonIntent.setAction("android.intent.action.VIEW");
				typhoonIntent.setData(Uri.parse(str));
				((_JpTyphoonWebView) this.owner).getContext().startActivity(typhoonIntent);

				return true;
			case 6:
				_MsnRadarMapWebView msnRadarMapWebView = (_MsnRadarMapWebView) owner;
				CommonHelpers.logConcat("_MsnRadarMapWebView.shouldOverrideUrlLoading: ", str, "_MsnRadarMapWebView");
				if (str == null) {
					return super.shouldOverrideUrlLoading(webView, str);
				}

				// Links to the map library site, data-provider pages or forecast pages are
				// swallowed, so tapping them does nothing.
				if (str.contains("leafletjs.com")
						|| str.contains("data-providers")
						|| str.contains("/weather/forecast/")) {
					return true;
				}

				// A link without "loc=" is replaced by the wind-map URL for locationId on the same
				// domain family, the .cn site for a .cn link and the .com site for a .com link;
				// any other link without "loc=" loads normally.
				if (!str.contains("loc=")) {
					if (str.contains("msn.cn")) {
						msnRadarMapWebView.loadMapUrl("https://www.msn.cn/zh-cn/weather/maps/wind/in-undefined?loc=" + msnRadarMapWebView.locationId);
						return true;
					}
					if (str.contains("msn.com")) {
						msnRadarMapWebView.loadMapUrl("https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=" + msnRadarMapWebView.locationId);
						return true;
					}
				}

				return super.shouldOverrideUrlLoading(webView, str);
			case 7:
				RadarUrlState radarWebViewClient5 = ((_RadarWebView) this.owner).urlState;
				if (str == null) {
					return super.shouldOverrideUrlLoading(webView, str);
				}

				if (str.contains("leafletjs.com")
						|| str.contains("data-providers")
						|| str.contains("/weather/forecast/")) {
					return true;
				}

				// A link without "loc=" records that the default URL was requested and loads the
				// default URL through the radar view held by urlState.
				if (!str.contains("loc=")) {
					radarWebViewClient5.defaultUrlRequested = true;
					((_RadarWebView) radarWebViewClient5.radarView).loadDefaultUrl();
					return true;
				}

				return super.shouldOverrideUrlLoading(webView, str);
			// Same consent routing as the request-based hook: true only for a non-null consent
			// URL, which is handed to the wall's handler.
			case 9:
				boolean z = true;
				if (str != null&&str.startsWith("consent://")) {
					ConsentWall wall = (ConsentWall) owner;
					wall.handler.handleConsentUrl(str);
				} else {
					z = false;
				}

				return z;
			// The ad kind keeps every URL out of the view except those under its base URL, and
			// treats gmsg-prefixed URLs as messages from the ad page.
			case 11:
				AdWebViewContainer adContainer = (AdWebViewContainer) owner;
				String baseUrl = adContainer.getBaseUrl();
				Context context = adContainer.context;
				// URLs under the container's base URL return false so the ad page itself loads in
				// the WebView.
				if (str.startsWith(baseUrl)) {
					return false;
				}
				// No-fill message: reports error code 3 to both callbacks and collapses the
				// container to height 0.
				if (str.startsWith("gmsg://noAdLoaded")) {
					AdListenerProxy listener = adContainer.adListener;
					if (listener != null) {
						try {
							listener.onAdFailedToLoadWithError(AdErrors.create(3, null, null));
						} catch (RemoteException remoteException) {
							AdLog.error("#007 Could not call remote method.", remoteException);
						}
					}
					listener = adContainer.adListener;
					if (listener != null) {
						try {
							listener.onAdFailedToLoad(3);
						} catch (RemoteException remoteException) {
							AdLog.error("#007 Could not call remote method.", remoteException);
						}
					}
					adContainer.resizeHeight(0);
				} else if (str.startsWith("gmsg://scriptLoadFailed")) {
					AdListenerProxy listener = adContainer.adListener;
					if (listener != null) {
						try {
							listener.onAdFailedToLoadWithError(AdErrors.create(1, null, null));
						} catch (RemoteException remoteException) {
							AdLog.error("#007 Could not call remote method.", remoteException);
						}
					}
					listener = adContainer.adListener;
					if (listener != null) {
						try {
							listener.onAdFailedToLoad(0);
						} catch (RemoteException remoteException) {
							AdLog.error("#007 Could not call remote method.", remoteException);
						}
					}
					adContainer.resizeHeight(0);
				} else if (str.startsWith("gmsg://adResized")) {
					AdListenerProxy listener = adContainer.adListener;
					if (listener != null) {
						try {
							listener.onAdLoaded();
						} catch (RemoteException remoteException) {
							AdLog.error("#007 Could not call remote method.", remoteException);
						}
					}
					// The height query value is in dp and is converted to pixels; for example
					// height=50 passes 50 to dpToPx. A missing or empty value keeps height 0.
					String queryParameter = Uri.parse(str).getQueryParameter("height");
					int height = 0;
					if (!TextUtils.isEmpty(queryParameter)) {
						try {
							height = SizeUtil.dpToPx(context, Integer.parseInt(queryParameter));
						} catch (NumberFormatException ignored) {
							// an unparsable height keeps 0
						}
					}
					adContainer.resizeHeight(height);
				} else if (!str.startsWith("gmsg://")) {
					AdListenerProxy listener = adContainer.adListener;
					if (listener != null) {
						try {
							listener.onAdClicked();
							adContainer.adListener.onAdLeftApplication();
						} catch (RemoteException remoteException) {
							AdLog.error("#007 Could not call remote method.", remoteException);
						}
					}
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(str));
					context.startActivity(intent);
				}
				// Every non-base URL is consumed, so the ad WebView never navigates away from its
				// page.
				return true;
		}
		return super.shouldOverrideUrlLoading(webView, str);
	}
}
