package top.lorrenia.model_multui;

/**
 * The page of the tabs that have no screen yet: an empty fragment_base.
 */
public class TestFragment extends SuperBaseFragment {
    @Override
    public int initLayout() {
        return R.layout.fragment_base;
    }
}
