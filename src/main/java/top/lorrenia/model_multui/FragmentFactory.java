/*
 * Lazily creates and caches one fragment per tab position through a single shared factory
 * instance. get builds a fragment the first time a position is asked for and returns that same
 * object on every later call.
 */
package top.lorrenia.model_multui;

import android.util.ArrayMap;

import java.util.Map;

import top.lorrenia.model_multui.fragment.GoodsFragment;
import top.lorrenia.model_multui.fragment.KuaiDiFragment;
import top.lorrenia.model_multui.fragment.MainFragment;
import top.lorrenia.model_multui.fragment.MeFragment;

public class FragmentFactory {

    /**
     * Created on the first instance() call and reused afterwards.
     */
    private static FragmentFactory mFactory;
    /**
     * Keyed by position, holding each fragment built so far.
     */
    private Map<Integer, SuperBaseFragment> map = new ArrayMap<>();

    public static FragmentFactory instance() {
        if (mFactory == null) {
            mFactory = new FragmentFactory();
        }
        return mFactory;
    }

    /**
     * Positions 0, 1, 2 and 4 get specific fragment types. Any other position, including 3 or a
     * negative number, gets a TestFragment, which is cached like the rest.
     */
    public SuperBaseFragment get(int position) {
        if (map.containsKey(position)) {
            return map.get(position);
        } else {
            SuperBaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MainFragment();
                    break;
                case 1:
                    fragment = new KuaiDiFragment();
                    break;
                case 2:
                    fragment = new GoodsFragment();
                    break;
                case 4:
                    fragment = new MeFragment();
                    break;
                default:
                    fragment = new TestFragment();
                    break;

            }

            // Because of this caching, a second get(4) returns the same MeFragment object instead
            // of a new one.
            map.put(position, fragment);
            return fragment;
        }
    }


}
