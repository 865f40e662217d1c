package top.lorrenia.model_ui.activity;

/**
 * Base of the game screens.
 */
public abstract class GameBaseActivity extends BaseActivity {
}
