/*
 * Shows the settings page with a title, feedback and policy entries, and a toggle for personalized
 * recommendations. The toggle's icon reflects AdSdkHelper's stored flag. The toggle is shown only
 * for one build channel, read from a string resource. All clicks go to viewClick, which switches
 * on the view id.
 */
package com.galvitor.walter.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvitor.walter.activty.FeedbackActivity;
import com.galvitor.walter.activty.PrivacyActivity;
import com.galvitor.walter.ad.AdSdkHelper;
import com.galvitor.walter.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.dkoqiwe.protection.R;

public class SettingFragment  extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        // The icon is set from the stored flag each time the view is built, so it matches earlier
        // toggles.
        if(AdSdkHelper.isAdOpen()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else{
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        String channel = getString(R.string.channel);
        // Any other channel value, including an empty one, hides the toggle, although its icon was
        // still set above.
        if("vivo".equals(channel)){
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View view){
        switch (view.getId()) {
            case R.id.feedback:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.policy:
                // Both entries open PrivacyActivity; only the int differs, 1 here and 0 for
                // layoutPrivacy, and PrivacyActivity reads it.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice:
                // Flips the stored flag and changes the icon and the toast to match, so repeated
                // taps alternate between open and closed.
                if(AdSdkHelper.isAdOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setAdOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                }else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setAdOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
