/*
 * Runs a bottom tab bar whose tabs swap fragments inside flFragment. initRootData binds the
 * layout, wires the home and me tabs to indices 0 and 4, and opens tab 0. onTabClick tracks
 * curIndex and the selected state of each tab's first two children, showing one fragment per index
 * and hiding the rest. Any tab other than 0 needs a login; otherwise the login screen opens
 * instead.
 */
package top.lorrenia.caitigame;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

import top.lorrenia.caitigame.databinding.ActivityMainTabBinding;
import top.lorrenia.model_multui.FragmentFactory;
import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_ui.activity.GameBaseActivity;
import top.lorrenia.model_ui.base.TAPPCont;

public class MainTabActivity extends GameBaseActivity {

    private ActivityMainTabBinding mBind;
    private List<LinearLayout> mViewList;
    /**
     * -1 matches no tab index, so the first onTabClick always runs in full.
     */
    private int curIndex = -1;
    @Override
    public int initLayout() {
        return R.layout.activity_main_tab;
    }

    @Override
    public void initRootData(View root) {
        mBind = ActivityMainTabBinding.bind(root);
        bottomBar();
    }

    private void bottomBar() {
        mViewList = new ArrayList<>();
        mBind.llHome.setOnClickListener(view -> onTabClick((LinearLayout) view,0));
        mViewList.add(mBind.llHome);

        mBind.llMe.setOnClickListener(view -> onTabClick((LinearLayout) view,4));
        mViewList.add(mBind.llMe);

        onTabClick(mViewList.get(0),0);
    }

    @Override
    public void initData() {

    }

    private void onTabClick(LinearLayout view,int index) {
        // The login check comes before the animation and selection, so a logged-out tap leaves the
        // current tab unchanged.
        if (index != 0 && !TAPPCont.isLogin()){
            ActivityUtils.startActivity(LoginByCode.class);
            return;
        }

        View childAt = view.getChildAt(0);
        View childAt1 = view.getChildAt(1);
        ViewAnimator.animate(childAt)
                .rubber()
                .duration(500)
                .start();

        // The bounce runs on every tap, even on the tab already shown, while the switch itself
        // stops here.
        if(curIndex == index ) return;

        for (LinearLayout view1 : mViewList) {
            view1.getChildAt(0).setSelected(false);
            view1.getChildAt(1).setSelected(false);
        }
        childAt.setSelected(true);
        childAt1.setSelected(true);

        System.out.println("------------------------" + index );

        FragmentTransaction mfmTra = this.getSupportFragmentManager().beginTransaction();

        // Fragments are tagged with their index as a string, such as "4", so a fragment restored
        // after recreation is reused rather than added a second time.
        Fragment fm  = this.getSupportFragmentManager().findFragmentByTag(""+index);
        if(fm == null){
            fm = FragmentFactory.instance().get(index);
            mfmTra.add(R.id.flFragment,fm,""+index);
        }

        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();

        // A fragment added just above is still pending in this transaction, so it is absent from
        // this list and is not hidden.
        for (Fragment fragment : fragments) {
            if(fragment.isHidden() == false){
                mfmTra.hide(fragment);
            }
        }

        if(fm.isHidden() == true){
            mfmTra.show(fm);
        }

        curIndex = index;
        // Committing is allowed even after state is saved, at the cost that this change may be
        // lost on restore.
        mfmTra.commitAllowingStateLoss();


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
