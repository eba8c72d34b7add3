/*
 * Binds a UIActivity to an inflated layout: each @BindView field of the target gets its view
 * through a resource id and a description naming the field, and the three clickable views get
 * listeners that forward to onLoginBtnClick, onConnectBtnClick and onServerChooserClick. Each
 * clickable view is fetched once, used for both its field and its listener, and kept in its own
 * field here.
 */
package com.melnovio.topvpnproapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.melnovio.topvpnproapp.R;

public class UIActivity_ViewBinding implements Unbinder {
    private UIActivity target;
    /**
     * The clickable views are held as plain View references next to target.
     */
    private View viewLoginBtn;
    private View viewConnectBtn;
    private View viewServerBtn;

    /**
     * target is final because the click listeners below capture it and call it later.
     */
    public UIActivity_ViewBinding(final UIActivity target, View view) {
        this.target = target;
        // The country spinner is bound from the aUpload_spLanguage id.
        target.countrySpinner = b.a(view, R.id.aUpload_spLanguage, "field 'countrySpinner'", Spinner.class);
        // The description names both the field and the click method that use this view.
        View loginBtn = b.a(view, R.id.login_btn, "field 'loginBtnTextView' and method 'onLoginBtnClick'");
        target.loginBtnTextView = b.b(loginBtn, R.id.login_btn, "field 'loginBtnTextView'", TextView.class);
        this.viewLoginBtn = loginBtn;
        // Each listener calls into target, so clicks reach the very activity that was bound.
        loginBtn.setOnClickListener( new a_2() {
            public void a(View view) {
                target.onLoginBtnClick(view);
            }
        });
        target.loginStateTextView = b.a(view, R.id.login_state, "field 'loginStateTextView'", TextView.class);
        target.loginProgressBar = b.a(view, R.id.login_progress, "field 'loginProgressBar'", ProgressBar.class);
        View connectBtn = b.a(view, R.id.connect_btn, "field 'connectBtnTextView' and method 'onConnectBtnClick'");
        target.connectBtnTextView = b.b(connectBtn, R.id.connect_btn, "field 'connectBtnTextView'", TextView.class);
        this.viewConnectBtn = connectBtn;
        connectBtn.setOnClickListener( new a_2() {
            public void a(View view) {
                target.onConnectBtnClick(view);
            }
        });
        target.connectionStateTextView = b.a(view, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
        target.connectionProgressBar = b.a(view, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
        target.trafficStats = b.a(view, R.id.traffic_stats, "field 'trafficStats'", TextView.class);
        target.mImageOnOff = b.a(view, R.id.main_ivImage, "field 'mImageOnOff'", ImageView.class);
        target.trafficLimitTextView = b.a(view, R.id.traffic_limit, "field 'trafficLimitTextView'", TextView.class);
        View serverBtn = b.a(view, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
        target.currentServerBtn = b.b(serverBtn, R.id.optimal_server_btn, "field 'currentServerBtn'", TextView.class);
        this.viewServerBtn = serverBtn;
        serverBtn.setOnClickListener( new a_2() {
            public void a(View view) {
                target.onServerChooserClick(view);
            }
        });
        target.selectedServerTextView = b.a(view, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
    }


}
