package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Shows the coins a reward brought; claiming them runs the Get listener and closes the dialog.
 */
public class DialogRewardV1 extends BaseCustomDialog {
    public DialogRewardV1(Context context) {
        super(context);
    }

    Get mGet;
    private String mCoin;
    private TextView mTvReward;

    @Override
    protected void initView(View view) {
        mTvReward = view.findViewById(R.id.tvReward);
        mTvReward.setText(mCoin);
        view.findViewById(R.id.ivBtnGet).setOnClickListener(v -> {
            if (mGet != null) {
                mGet.onGet();
            }
            dismiss();
        });
    }

    public DialogRewardV1 setGetLisenter(Get get) {
        mGet = get;
        return this;
    }

    /**
     * May be called before show, when the views do not exist yet.
     */
    public DialogRewardV1 setCoin(String coin) {
        mCoin = coin;
        if (mTvReward != null) {
            mTvReward.setText(coin);
        }
        return this;
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_reward_2;
    }

    public interface Get {
        void onGet();
    }
}
