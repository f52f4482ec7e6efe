/*
 * Builds a settings list with a header showing the user's masked phone number, a section row, a
 * real-name certification row with its status text, and a footer holding a logout button.
 * setupViews turns off refresh and load-more, adds the header and footer, sets a SettingAdapter
 * and fills it. Row taps are matched by identity against the stored item fields and open the
 * matching screen, while logout asks for confirmation first. The loading, refresh and empty-text
 * hooks are left empty because all rows are built locally.
 */
package com.caltenor.yuegan.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltenor.afdl.utils.MaskUtils;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.golddialog.ConfirmListener;
import com.caltenor.golddialog.Plus2Dialog.Plus2DialogBuilder;
import com.caltenor.yuegan.module.account.pwd.ChangePwdActivity;
import com.caltenor.yuegan.module.exam.auth.AuthActivity;
import com.caltenor.yuegan.ui.views.data.SettingItemData;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class SettingFragment extends TBasePtrListViewFragment {

    SettingAdapter adapter;
    private SettingItemData mobileItem;
    private SettingItemData certificationItem;
    private SettingItemData changePwdItem;
    private SettingItemData userAgreementItem;
    /**
     * Source of row ids; it is incremented once per row, so the section row gets 0 and the
     * certification row gets 1.
     */
    private int itemCounter;
    private TextView mobileText;

    @Override
    protected void setupViews() {
        setRefreshEnabled(false);
        initFooter();
    }

    @Override
    public void loadData() {

    }

    /**
     * Order matters here. populateItems writes into mobileText, which addHeaderAndFooter assigns,
     * and older ListView versions need headers added before setAdapter.
     */
    private void initFooter() {
        setLoadMoreEnabled(false);
        addHeaderAndFooter();
        setDividerHeight(0);
        adapter = new SettingAdapter(getContext());
        setAdapter(adapter);
        populateItems();
    }

    private void addHeaderAndFooter() {
        View headerView = View.inflate(getContext(), R.layout.setting_mobile_item, null);
        mobileText = (TextView) headerView.findViewById(R.id.left_text);
        getListView().addHeaderView(headerView);
        View footerView = View.inflate(getContext(), R.layout.setting_footer, null);
        footerView.findViewById(R.id.logoutBtn).setOnClickListener(LogoutClickListener.create(this));
        getListView().addFooterView(footerView);
    }


    private void populateItems() {
        // The phone comes from the cached profile and is passed through MaskUtils.maskMiddle
        // before display.
        mobileText.setText(MaskUtils.maskMiddle(UserManager.getInstance().getProfile().phone));
        mobileItem = new SettingItemData();
        mobileItem.id = itemCounter++;
        mobileItem.isSection = true;
        adapter.addItem(mobileItem);

        certificationItem = new SettingItemData(itemCounter++, getString(R.string.TxtCertification), R.drawable.ic_setting_shiming_normal);
        certificationItem.rightText = getAuthStatusText();
        adapter.addItem(certificationItem);
    }

    /**
     * Maps auth status to label text: 0 and 1 give the not-certified text, 2 gives success and 3
     * gives failure. Any other value leaves an empty string.
     */
    private String getAuthStatusText() {
        String authStatusText = "";
        switch (UserManager.getInstance().getAuthStatus()){
            case 0:
            case 1:
                authStatusText = getString(R.string.TxtAuthNone);
                break;
            case 2:
                authStatusText = getString(R.string.TxtAuthSuccess);
                break;
            case 3:
                authStatusText = getString(R.string.TxtAuthFail);
                break;
            default:
                break;
        }
        return authStatusText;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public String getEmptyText() {
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    protected void refreshData() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list's adapter wraps SettingAdapter together with the header and footer, so i also
        // counts the header row. Header and footer positions yield null here, which the check
        // below turns away.
        SettingItemData itemData = (SettingItemData) adapterView.getAdapter().getItem(i);
        if (itemData == null || itemData.isSection) {
            return;
        }
        SoundEffects.playCommonClick();
        if (itemData == certificationItem) {
            // Only statuses above 1, such as 2 for success or 3 for failure, open the auth screen.
            // For 0 and 1 the tap just plays the click sound.
            if (UserManager.getInstance().getAuthStatus() > 1) {
                startActivity(new Intent(getActivity(), AuthActivity.class));
            }
        } else if (itemData == changePwdItem) {
            startActivity(new Intent(getActivity(), ChangePwdActivity.class));
        }else if (itemData == userAgreementItem) {
            WebViewActivity.start(getActivity(), "http://mt.appservice.example/h5/user_agreement.html","");
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    /**
     * The logout call sits only in the dialog's confirm callback, so the session is untouched
     * until the user confirms.
     */
    void onLogoutClick(View view) {
        SoundEffects.playCommonClick();

        Plus2DialogBuilder plus2DialogBuilder = new Plus2DialogBuilder(getActivity());
        plus2DialogBuilder.setMessage(getString(R.string.TxtLogoutConfirmMessage))
                .setPlusBackground(R.drawable.alert_btn_bg)
                .setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        LoginManager.getInstance().logout(SettingFragment.this.getActivity());
                    }
                })
                .create()
                .show();
    }

}
