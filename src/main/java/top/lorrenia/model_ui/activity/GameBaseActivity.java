package top.lorrenia.model_ui.activity;

/**
 * Base of the game screens: the presenter calls back getUserAppInfo, teamList and getApplyList.
 */
public abstract class GameBaseActivity extends BaseActivity {
}
